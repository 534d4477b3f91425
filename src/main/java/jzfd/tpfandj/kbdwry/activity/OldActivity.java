/*
 * Lists the device's images and videos from MediaStore, newest first, in a multiple-choice list,
 * after first asking for read access if any needed permission is missing. The send button collects
 * the ticked rows and the typed address and fills MediaTaskStore's shared lists. It then opens
 * TransmissionActivity and closes this screen. Row positions in the list match indexes in medias,
 * and send relies on that to map ticks back to media.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.AdActivity;
import app.util.MediaTaskStore;
import jzfd.tpfandj.kbdwry.R;

/**
 * The old phone: the user ticks photos and videos of the phone and types the new phone's address;
 * sending hands them to TransmissionActivity through MediaTaskStore.
 */
public class OldActivity extends AdActivity {
    /**
     * From API 33 on, reading media needs the separate image and video permissions; earlier
     * versions use the single storage-read permission.
     */
    private static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Kept parallel to the adapter's labels, so index i here is list row i.
     */
    private final List<MediaModel> medias = new ArrayList<>();
    private ListView mediaList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old;
    }

    @Override
    protected void initViews() {
        initTopBar("选择要发送的照片和视频");
        mediaList = findViewById(R.id.lv_media);
        mediaList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.btn_send).setOnClickListener(this::send);
        // One missing permission is enough to request the whole set; loading then waits for
        // onRequestPermissionsResult instead of running here.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                return;
            }
        }
        loadMedias();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grantResults are not inspected, so the list is reloaded whatever
        // the answer was.
        loadMedias();
    }

    /** The phone's photos and videos, newest first. */
    private void loadMedias() {
        // Clearing first keeps medias in step with the fresh labels list when loading runs more
        // than once.
        medias.clear();
        List<String> labels = new ArrayList<>();
        String type = MediaStore.Files.FileColumns.MEDIA_TYPE;
        // The projection gives cursor indexes 0 path, 1 size, 2 media type and 3 duration. The two
        // bound arguments keep only image and video rows. try-with-resources closes the cursor,
        // and a null cursor leaves both lists empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, type, MediaStore.Video.VideoColumns.DURATION},
                type + " IN (?, ?)", new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                boolean video = cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // Duration is in milliseconds and truncated to whole seconds: 125400 ms gives 125
                // s, shown as "02:05"; minutes are not capped, so 3725 s shows "62:05".
                long seconds = cursor.getLong(3) / 1000;
                // Videos get type code 2 and everything else 1.
                MediaModel media = new MediaModel(cursor.getString(0), cursor.getLong(1), video ? 2 : 1,
                        String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
                medias.add(media);
                // The duration is appended to the label only for videos, separated like the other
                // parts by two spaces.
                labels.add(new File(media.getPath()).getName() + "  " + media.getSizeText() + (video ? "  " + media.getDuration() : ""));
            }
        }
        mediaList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
    }

    private void send(View button) {
        List<MediaModel> chosen = new ArrayList<>();
        // get(i) is false both for unticked rows and for rows never touched.
        SparseBooleanArray checked = mediaList.getCheckedItemPositions();
        for (int i = 0; i < medias.size(); i++) {
            if (checked.get(i)) {
                chosen.add(medias.get(i));
            }
        }
        String address = ((EditText) findViewById(R.id.et_address)).getText().toString().trim();
        if (chosen.isEmpty()) {
            showTip(button, "请选择要发送的照片或视频");
            return;
        }
        if (address.isEmpty()) {
            showTip(button, "请输入新手机的地址");
            return;
        }
        // statuses gets one null per chosen item so TransmissionActivity can set each position
        // without going out of range; non-empty sendItems and sendTargets are what make it start a
        // send.
        MediaTaskStore.medias.clear();
        MediaTaskStore.medias.addAll(chosen);
        MediaTaskStore.statuses.clear();
        for (int i = 0; i < chosen.size(); i++) {
            MediaTaskStore.statuses.add(null);
        }
        MediaTaskStore.sendItems.clear();
        MediaTaskStore.sendItems.addAll(chosen);
        MediaTaskStore.sendTargets.clear();
        MediaTaskStore.sendTargets.add(address);
        // Finishing right after starting means backing out of the transmission screen does not
        // return to this picker.
        startActivity(new Intent(this, TransmissionActivity.class));
        finish();
    }
}
