package com.fenlelix.chat.pix.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fenlelix.chat.R;
import com.fenlelix.chat.Utils.FilesUtils;
import com.fenlelix.chat.pix.modals.Attachment;
import com.fenlelix.chat.pix.modals.AttachmentType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The chat's camera button: Pix started as ChatRoomActivity.openAiCamera starts it, the device's
 * camera app (played by the test) writing the capture, and the result as ChatRoomActivity reads
 * it for request 322.
 */
@RunWith(RobolectricTestRunner.class)
public class PixTest {
    private Pix pix;

    @Before
    public void openCameraFromTheChat() throws Exception {
        forgetFileProviderRoots();
        // ChatRoomActivity.openAiCamera has the camera permission granted before it starts Pix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Options options = Options.init().setRequestCode(322).setCount(5).setFrontfacing(false)
                .setExcludeVideos(false).setVideoDurationLimitinSeconds(30)
                .setScreenOrientation(1);
        Pix.start(chat, options);
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(322, started.requestCode);
        pix = Robolectric.buildActivity(Pix.class, started.intent).setup().get();
    }

    @Test
    public void aPhotoTakenComesBackAsAnImageAttachment() throws Exception {
        pix.findViewById(R.id.pix_capture).performClick();

        Intent camera = shadowOf(pix).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        takeWithCameraApp(camera, RESULT_JPEG);

        Attachment attachment = single(resultAsTheChatReadsIt());
        assertEquals(AttachmentType.IMG, attachment.getType());
        assertEquals(RESULT_JPEG.length, new File(attachment.getUrl()).length());
        assertNull(attachment.getCaptcha());
        assertNotNull(FilesUtils.getUriToFile(pix, new File(attachment.getUrl())));
    }

    @Test
    public void aVideoRecordedByHoldingTheShutterComesBackAsAVideoAttachment() throws Exception {
        pix.findViewById(R.id.pix_capture).performLongClick();

        Intent camera = shadowOf(pix).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        assertEquals(30, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        takeWithCameraApp(camera, RESULT_MP4);

        Attachment attachment = single(resultAsTheChatReadsIt());
        assertEquals(AttachmentType.VID, attachment.getType());
        assertEquals(RESULT_MP4.length, new File(attachment.getUrl()).length());
    }

    @Test
    public void withoutTheCameraPermissionTheShutterAsksForItFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        pix.findViewById(R.id.pix_capture).performLongClick();

        // What started is the system's permission dialog, not the camera.
        assertNotEquals(MediaStore.ACTION_VIDEO_CAPTURE,
                shadowOf(pix).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(pix).getNextStartedActivityForResult());
        ShadowActivity.PermissionsRequest request = shadowOf(pix).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pix.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE,
                shadowOf(pix).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aCancelledCaptureLeavesPixOpenWithoutAFile() {
        pix.findViewById(R.id.pix_capture).performClick();
        Intent camera = shadowOf(pix).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        shadowOf(pix).receiveResult(camera, Activity.RESULT_CANCELED, null);

        assertFalse(pix.isFinishing());
        File dir = new File(pix.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Pix");
        assertFalse(new File(dir, output.getLastPathSegment()).exists());
    }

    private static final byte[] RESULT_JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3};
    private static final byte[] RESULT_MP4 = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    /**
     * What the camera app does: writes the capture where the EXTRA_OUTPUT Uri it was handed points
     * (a FileProvider Uri of the app's external files, provider_paths.xml "external_files"), then
     * answers RESULT_OK. Written as a file: opening the Uri for writing under Robolectric needs
     * reflective access to java.io that the test JVM does not open.
     */
    private void takeWithCameraApp(Intent camera, byte[] content) throws Exception {
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(pix.getPackageName() + ".provider", output.getAuthority());
        assertEquals("external_files", output.getPathSegments().get(0));
        File file = new File(pix.getExternalFilesDir(null), output.getPath().substring("/external_files/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        shadowOf(pix).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    /**
     * Pix's result after the trip through a Parcel (as the system hands it to the chat), read the
     * way ChatRoomActivity.onActivityResult reads request 322.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Attachment> resultAsTheChatReadsIt() {
        assertTrue(pix.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pix).getResultCode());
        Parcel parcel = Parcel.obtain();
        shadowOf(pix).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent data = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Bundle bundle = data.getBundleExtra(Pix.IMAGE_RESULTS);
        return (ArrayList<Attachment>) bundle.getSerializable(Pix.IMAGE_RESULTS);
    }

    /**
     * FileProvider keeps the folders it shares in a static cache, filled once per process, while
     * Robolectric gives every test new folders.
     */
    private static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Attachment single(ArrayList<Attachment> attachments) {
        assertEquals(1, attachments.size());
        return attachments.get(0);
    }
}
