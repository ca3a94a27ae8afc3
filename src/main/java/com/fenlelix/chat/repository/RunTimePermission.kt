/*
 * Base activity that asks for a set of runtime permissions and reports through one callback
 * whether all were granted. The answer comes either at once, when nothing needs asking, or later
 * from onRequestPermissionsResult, which reads the callback stored on the activity.
 */
package com.fenlelix.chat.repository

import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

open class RunTimePermission : AppCompatActivity() {

    private var callback : ((isLiteralSuccess:Boolean ) -> Unit ) ? = null

    fun requestPermission( permissions : Array<String> , callback :((isAllPermissionGranted:Boolean ) -> Unit )){

        val isLiteralSuccess : Boolean

        // Below API 23 permissions are granted at install, so the callback gets true at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            var permissionCount = 0
            permissions.forEach {
                if(ContextCompat.checkSelfPermission(this , it) == PackageManager.PERMISSION_GRANTED)
                    permissionCount += 1
            }

            // An empty array also passes, since a count of 0 equals size 0.
            if(permissionCount == permissions.size){
                isLiteralSuccess = true
                callback(isLiteralSuccess)
            }else{
                // Stored so the result handler can reach it; a later request overwrites it.
                this.callback = callback
                requestPermissions(permissions,
                    Integer.MAX_VALUE)
            }
        }else{
            isLiteralSuccess = true
            callback(isLiteralSuccess)

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode){
            // Matches the request code used in requestPermission; other codes are ignored here.
            Integer.MAX_VALUE ->{
                var isAllPermissionGranted = true
                for(it in grantResults)
                {
                    if(it != PackageManager.PERMISSION_GRANTED)
                    {
                        isAllPermissionGranted = false
                        break
                    }

                }
                if(isAllPermissionGranted){
                    callback?.invoke(true)
                }else{
                    onDenied()
                }

            }
        }
    }

    private fun onDenied() {

        callback?.invoke(false)

    }

}
