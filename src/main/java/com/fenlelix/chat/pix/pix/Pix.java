/*
 * Lets the user take a photo or video with the device's camera app, or tick recent media-store
 * items, and returns the chosen items to the caller. onCreate reads the Options and restores the
 * selection, pending capture path and camera facing. Grid taps go through toggle, which keeps the
 * selected list within Options.count and refreshes the title and send button through
 * updateSelection. capture checks the limit and the camera permission, creates the target file
 * with newMediaFile and keeps its path in pendingCapture, and onActivityResult turns that file
 * into one more item before finishWithResult. loadRecentMedia runs queryRecentMedia on a
 * background thread and hands the list to MediaAdapter on the UI thread.
 */
package com.fenlelix.chat.pix.pix;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlelix.chat.R;
import com.fenlelix.chat.Utils.FilesUtils;
import com.fenlelix.chat.pix.interfaces.OnSelectionListener;
import com.fenlelix.chat.pix.modals.Attachment;
import com.fenlelix.chat.pix.modals.AttachmentType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The in-app camera and recent-media picker. A tap on the shutter takes a photo, holding it records
 * a video (unless the Options exclude videos); the device's camera app takes them
 * (MediaStore.ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE) into a file of this app. A finished
 * capture ends the screen with the items picked so far plus the new one. Recent photos and videos
 * of the media store are picked with a tap (up to Options.count) and sent with the send button.
 * <p>
 * Result: RESULT_OK with the extra IMAGE_RESULTS, a Bundle whose entry IMAGE_RESULTS is an
 * ArrayList of Attachment (IMG or VID, url = local file path, no caption).
 */
public class Pix extends AppCompatActivity {
    /**
     * Used as two keys: the result extra that holds the Bundle, and the entry inside that Bundle
     * that holds the list, so callers read both with it.
     */
    public static final String IMAGE_RESULTS = "image_results";
    /**
     * Intent extra under which start passes the Options to onCreate.
     */
    private static final String OPTIONS = "options";
    /**
     * Request codes for the camera app's photo and video results and for the camera permission
     * request; onActivityResult tells a photo from a video only by them.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 1;
    private static final int REQUEST_CAPTURE_VIDEO = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    /**
     * Keys of the state written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_SELECTED = "selected";
    private static final String STATE_PENDING = "pending_capture";
    private static final String STATE_FRONT = "frontfacing";
    /**
     * How many of the newest media store items the recent grid shows.
     */
    private static final int RECENT_LIMIT = 300;

    /**
     * Set in onCreate from the Intent, or to the Options.init() defaults (count 1, videos allowed,
     * 40 seconds) when the extra is missing, so it is not null afterwards.
     */
    private Options options;
    /**
     * Items picked so far in pick order, matched by url; toggle and capture both refuse to start
     * once its size reaches options.getCount(), so a capture never takes it past the limit.
     */
    private ArrayList<Attachment> selected = new ArrayList<>();
    /**
     * Which camera the next capture asks for; it starts from the Options, is flipped by the flip
     * button and is saved across recreation.
     */
    private boolean frontfacing;
    /**
     * Path of the file the camera app is writing to; survives this activity being recreated.
     */
    private String pendingCapture;
    /**
     * Whether the capture waiting for the camera permission is a video.
     */
    private boolean pendingVideo;
    private MediaAdapter adapter;
    private TextView title;
    private View send;

    /**
     * The caller's onActivityResult receives the answer on options' request code, which is 0
     * unless set.
     */
    public static void start(Activity context, Options options) {
        Intent intent = new Intent(context, Pix.class);
        intent.putExtra(OPTIONS, options);
        context.startActivityForResult(intent, options.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (Options) getIntent().getSerializableExtra(OPTIONS);
        if (options == null) {
            options = Options.init();
        }
        frontfacing = options.isFrontfacing();
        if (savedInstanceState != null) {
            // Unchecked cast; the entry is the ArrayList that onSaveInstanceState put there.
            ArrayList<Attachment> saved = (ArrayList<Attachment>) savedInstanceState.getSerializable(STATE_SELECTED);
            if (saved != null) {
                selected = saved;
            }
            pendingCapture = savedInstanceState.getString(STATE_PENDING);
            frontfacing = savedInstanceState.getBoolean(STATE_FRONT, frontfacing);
        }
        // Applies the Options' ActivityInfo constant; the default UNSPECIFIED leaves the choice to
        // the system.
        setRequestedOrientation(options.getScreenOrientation());
        setContentView(R.layout.activity_pix);

        title = findViewById(R.id.pix_title);
        send = findViewById(R.id.pix_send);
        ((TextView) findViewById(R.id.pix_hint)).setText(
                options.isExcludeVideos() ? R.string.pix_hint_photo : R.string.pix_hint_photo_video);

        // Close returns RESULT_CANCELED with no data, so any selection is dropped.
        findViewById(R.id.pix_close).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        // Flipping only changes which facing extras the next capture adds; nothing is previewed
        // here.
        findViewById(R.id.pix_flip).setOnClickListener(v -> {
            frontfacing = !frontfacing;
            Toast.makeText(this, frontfacing ? R.string.pix_front_camera : R.string.pix_back_camera,
                    Toast.LENGTH_SHORT).show();
        });
        View capture = findViewById(R.id.pix_capture);
        capture.setOnClickListener(v -> capture(false));
        // Returning false leaves the long press unconsumed, so when videos are excluded the
        // release is still handled as a click and a photo is taken.
        capture.setOnLongClickListener(v -> {
            if (options.isExcludeVideos()) {
                return false;
            }
            capture(true);
            return true;
        });
        send.setOnClickListener(v -> finishWithResult());

        RecyclerView recent = findViewById(R.id.pix_recent);
        // The grid's column count is the adapter's SPAN, the same value that sizes each square
        // cell.
        recent.setLayoutManager(new GridLayoutManager(this, MediaAdapter.SPAN));
        // Tap and long press do the same thing: select or deselect the item.
        adapter = new MediaAdapter(this, new OnSelectionListener() {
            @Override
            public void onClick(Attachment attachment, View view, int position) {
                toggle(attachment, position);
            }

            @Override
            public void onLongClick(Attachment attachment, View view, int position) {
                toggle(attachment, position);
            }
        });
        recent.setAdapter(adapter);
        // Sets the title and send button for an empty or restored selection before any media has
        // loaded.
        updateSelection();
        loadRecentMedia();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_SELECTED, selected);
        outState.putString(STATE_PENDING, pendingCapture);
        outState.putBoolean(STATE_FRONT, frontfacing);
    }

    /**
     * Deselects when the url is already picked, else adds it if below the limit; e.g. with count 2
     * and two picked, a third new item only shows the limit toast and nothing changes.
     */
    private void toggle(Attachment attachment, int position) {
        int index = indexOf(attachment.getUrl());
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= options.getCount()) {
            Toast.makeText(this, getString(R.string.pix_limit_reached, options.getCount()), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(attachment);
        }
        // Rebinding just this cell redraws its check mark from the updated selection.
        adapter.notifyItemChanged(position);
        updateSelection();
    }

    /**
     * Linear search by url; returns -1 when absent. Grid items and captured files both carry a
     * file path here.
     */
    private int indexOf(String url) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getUrl().equals(url)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Empty selection hides send; otherwise e.g. 2 picked with count 5 fills pix_selected_count
     * with 2 and 5.
     */
    private void updateSelection() {
        if (selected.isEmpty()) {
            title.setText(R.string.camera);
            send.setVisibility(View.GONE);
        } else {
            title.setText(getString(R.string.pix_selected_count, selected.size(), options.getCount()));
            send.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the camera app for a photo, or for a video of at most the Options' duration, written to
     * a new file of this app.
     */
    private void capture(boolean video) {
        // Needed because a capture adds an item without going through toggle; e.g. with count 1
        // and one grid item ticked, no capture starts.
        if (selected.size() >= options.getCount()) {
            Toast.makeText(this, getString(R.string.pix_limit_reached, options.getCount()), Toast.LENGTH_SHORT).show();
            return;
        }
        // The manifest declares CAMERA, so the capture intents throw SecurityException without it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Remembered so onRequestPermissionsResult can start the same kind of capture once the
            // user allows the camera.
            pendingVideo = video;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        // The name is the prefix, the current time in milliseconds and the suffix, e.g. IMG_ then
        // the millis then .jpg.
        File file = newMediaFile(video ? "VID_" : "IMG_", video ? ".mp4" : ".jpg");
        Uri output = FilesUtils.getUriToFile(this, file);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The camera app gets the file as EXTRA_OUTPUT and, through these flags, permission to
        // write and read that Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            // The duration limit extra is in seconds, 40 unless the Options set another.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, options.getVideoDurationLimitinSeconds());
        }
        if (frontfacing) {
            // No standard extra chooses the camera; these are the ones camera apps commonly honour.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        try {
            // Set before the camera app starts so onActivityResult, even after a recreation
            // through the saved state, knows which file to read; with no camera app the path is
            // cleared and the empty file removed.
            pendingCapture = file.getAbsolutePath();
            startActivityForResult(intent, video ? REQUEST_CAPTURE_VIDEO : REQUEST_CAPTURE_IMAGE);
        } catch (ActivityNotFoundException e) {
            pendingCapture = null;
            file.delete();
            Toast.makeText(this, R.string.pix_no_camera_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of this request retries; a denial leaves the screen as it was.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The retry runs the limit and permission checks again.
            capture(pendingVideo);
        }
    }

    private File newMediaFile(String prefix, String suffix) {
        // The app's own external pictures directory, or the internal files directory when external
        // storage gives null; captures go to a Pix folder under it.
        File base = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = getFilesDir();
        }
        File dir = new File(base, "Pix");
        // The result is ignored; mkdirs returns false when the folder already exists.
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of any other request are left alone.
        if (requestCode != REQUEST_CAPTURE_IMAGE && requestCode != REQUEST_CAPTURE_VIDEO) {
            return;
        }
        // No pending path means there is no capture this screen is waiting for, so the result is
        // ignored.
        if (pendingCapture == null) {
            return;
        }
        File file = new File(pendingCapture);
        // Cleared at once so each capture is handled a single time.
        pendingCapture = null;
        // Some camera apps keep videos where they like and only return their Uri.
        if (resultCode == RESULT_OK && file.length() == 0 && data != null && data.getData() != null) {
            // Copies only when the camera app left the target file empty; a file it filled is kept
            // as is.
            copy(data.getData(), file);
        }
        // A cancelled capture, or one still empty after the copy, is deleted and the screen stays
        // open with its selection.
        if (resultCode != RESULT_OK || file.length() == 0) {
            file.delete();
            return;
        }
        // The captured item joins the earlier picks and the screen ends straight away, so a
        // capture is always the last item.
        selected.add(new Attachment("", "", file.getAbsolutePath(), "",
                requestCode == REQUEST_CAPTURE_VIDEO ? AttachmentType.VID : AttachmentType.IMG));
        finishWithResult();
    }

    /**
     * Copies in 8 KB chunks; any failure is only logged, and onActivityResult's length check then
     * decides whether the file is kept.
     */
    private void copy(Uri from, File to) {
        try (InputStream in = getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            // openInputStream may return null; the output file has already been opened and stays
            // empty.
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is copied, wrapped in a Bundle under IMAGE_RESULTS, and that Bundle is put in the
     * result under the same key.
     */
    private void finishWithResult() {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMAGE_RESULTS, new ArrayList<>(selected));
        result.putExtra(IMAGE_RESULTS, bundle);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Reads the newest photos (and videos, unless excluded) of the media store off the main
     * thread and shows them in the grid.
     */
    private void loadRecentMedia() {
        final Context context = getApplicationContext();
        final boolean withVideos = !options.isExcludeVideos();
        // A plain thread does the query; the list comes back to the UI thread through
        // runOnUiThread.
        new Thread(() -> {
            final ArrayList<Attachment> items = queryRecentMedia(context, withVideos);
            runOnUiThread(() -> {
                // A result that arrives after the screen is finishing or destroyed is dropped
                // instead of touching its views.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                adapter.setItems(items);
                // The empty view also shows when the query failed, since queryRecentMedia then
                // returns an empty or partial list.
                findViewById(R.id.pix_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private static ArrayList<Attachment> queryRecentMedia(Context context, boolean withVideos) {
        ArrayList<Attachment> items = new ArrayList<>();
        // One query on the external Files table returns images and videos together in a single
        // date order.
        Uri files = MediaStore.Files.getContentUri("external");
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE
        };
        String selection;
        String[] args;
        if (withVideos) {
            // Two bound placeholders take the image and video media-type numbers, so either type
            // matches.
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        }
        // Newest first by DATE_ADDED.
        try (Cursor cursor = context.getContentResolver().query(files, projection, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // The resolver may return null; the list is then empty.
            if (cursor == null) {
                return items;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
            // Stops at RECENT_LIMIT items; rows without a path are skipped and not counted, so
            // reaching 300 items can take more than 300 rows.
            while (cursor.moveToNext() && items.size() < RECENT_LIMIT) {
                String path = cursor.getString(dataColumn);
                if (path == null) {
                    continue;
                }
                boolean video = cursor.getInt(typeColumn) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // The content Uri is the Files Uri with the row's _ID appended.
                Uri content = ContentUris.withAppendedId(files, cursor.getLong(idColumn));
                // The file path becomes the item's url, which indexOf and the thumbnail loader
                // use.
                items.add(new Attachment("", content.toString(), path, "",
                        video ? AttachmentType.VID : AttachmentType.IMG));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * The recent-media grid: square thumbnails with a play mark on videos and a selection mark.
     */
    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
        /**
         * Three columns in the grid.
         */
        static final int SPAN = 3;
        private final Context context;
        private final OnSelectionListener listener;
        private ArrayList<Attachment> items = new ArrayList<>();

        MediaAdapter(Context context, OnSelectionListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Takes the list as is and redraws every cell.
         */
        void setItems(ArrayList<Attachment> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_picker_media, parent, false);
            // Square cells: height is the grid's measured width divided by SPAN, e.g. 1080 px wide
            // gives 360 px.
            view.getLayoutParams().height = parent.getMeasuredWidth() / SPAN;
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Attachment item = items.get(position);
            // Glide loads the thumbnail from the file path, not the content Uri.
            Glide.with(context).load(new File(item.getUrl())).into(holder.image);
            holder.video.setVisibility(item.getType() == AttachmentType.VID ? View.VISIBLE : View.GONE);
            // The mark reflects the current selection, so rebinding after toggle updates it.
            holder.check.setImageResource(indexOf(item.getUrl()) >= 0
                    ? R.drawable.ic_circle_selected : R.drawable.ic_circle_unselected);
            holder.itemView.setOnClickListener(v ->
                    listener.onClick(item, v, holder.getAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onLongClick(item, v, holder.getAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final ImageView video;
            final ImageView check;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.iv_media);
                video = view.findViewById(R.id.iv_video);
                check = view.findViewById(R.id.iv_check);
            }
        }
    }
}
