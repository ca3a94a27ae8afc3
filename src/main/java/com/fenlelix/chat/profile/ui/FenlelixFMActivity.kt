/*
 * Plays a fixed audio stream through an ExoPlayer stored in MyApp, so the player outlives this
 * activity. The activity only creates the player when none exists and attaches it to its view,
 * then detaches the view in onStop without releasing it. Each initializePlayer call also starts
 * FenlelixFMService.
 */
package com.fenlelix.chat.profile.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityFenlelixFmBinding
import com.fenlelix.chat.profile.vm.FenlelixFMService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class FenlelixFMActivity :BaseActivity() {
    lateinit var binding:ActivityFenlelixFmBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding= DataBindingUtil.setContentView(this,R.layout.activity_fenlelix_fm)
        binding.lifecycleOwner=this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        // onStart has normally created the player already, so this runs only if MyApp.player is
        // still null.
        if((application as MyApp).player==null) initializePlayer()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Detaching the view leaves the player in MyApp untouched, so playback is not released
        // here.
        binding.videoView.setPlayer(null)
    }




    @SuppressLint("UnsafeOptInUsageError")
    private fun initializePlayer() {
        // The first call builds the player and restores playWhenReady, item index and position
        // from MyApp; later calls just reattach the existing player.
        if ((application as MyApp).player == null) {
            val myApp = (application as MyApp)

            val player = ExoPlayer.Builder(this)
                    .build()

            binding.videoView.setPlayer(player)
            val mediaItem= MediaItem.fromUri(Uri.parse("https://ec5.yesstreaming.net:1485/stream"))
            player.setMediaItem(mediaItem)
            player.setPlayWhenReady((application as MyApp).playWhenReady)
            val currentItem = (application as MyApp).currentItem
            val currentPosition = (application as MyApp).playbackPosition
            player.seekTo(currentItem, currentPosition)
            player.prepare()


            myApp.player=player

        }else{
            binding.videoView.setPlayer((application as MyApp).player)
        }
        // Started on every call, whether the player was new or reused.
        startService(Intent(this, FenlelixFMService::class.java))
    }



}
