package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.quexin.pickmedialib.MediaModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Random;

import app.util.MediaTaskStore;
import jzfd.tpfandj.kbdwry.activity.NewActivity;
import jzfd.tpfandj.kbdwry.activity.OldActivity;
import jzfd.tpfandj.kbdwry.activity.TransmissionActivity;
import jzfd.tpfandj.kbdwry.entity.event.TransmissionType;

@RunWith(RobolectricTestRunner.class)
public class CloneTabTest {
    /** The phone's media store, holding the files that a test made. */
    public static class PhoneMedia extends ContentProvider {
        /**
         * Static so a test can set it before the provider is registered; each query lists every
         * file in it.
         */
        static File[] files = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows are built in a fixed order of four values, so MatrixCursor accepts them only
            // when the projection has exactly four columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : files) {
                cursor.addRow(new Object[]{file.getPath(), file.length(), file.getName().endsWith(".mp4") ? 3 : 1, 65000});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void clearStore() {
        // Only the send lists and receiveState are reset, so a test that needs medias or statuses
        // empty clears them itself.
        MediaTaskStore.sendItems.clear();
        MediaTaskStore.sendTargets.clear();
        MediaTaskStore.receiveState = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tap(Activity main, int phone) {
        main.findViewById(phone).performClick();
        idle();
        // getNextStartedActivity consumes the intent it returns, so each tap sees only its own
        // launch, or null when the tap started nothing.
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    private static File made(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeded with the size, so two files of the same size get the same bytes.
        new Random(size).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static void awaitSendEnd() throws InterruptedException {
        // Sending counts as over once both sendItems and sendTargets are empty.
        Launcher.await(() -> MediaTaskStore.sendItems.isEmpty() && MediaTaskStore.sendTargets.isEmpty());
    }

    @Test
    public void newPhoneReceivesWhatTheOldPhoneSends() throws Exception {
        Activity main = Launcher.startOnTab(2);
        main.findViewById(R.id.new_phone).performClick();
        idle();
        // Built from the intent the tab started. Setting it up moves receiveState to 1, and
        // destroying it at the end brings it back to 0.
        ActivityController<NewActivity> newPhone = Robolectric.buildActivity(NewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(1, MediaTaskStore.receiveState);

        // A 300,000-byte photo and a 3-byte clip; the .mp4 name gives the clip the other type
        // value in PhoneMedia's rows.
        PhoneMedia.files = new File[]{made("photo.jpg", 300_000), made("clip.mp4", 3)};
        // Registered under the authority media, so queries for media content reach PhoneMedia.
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        OldActivity oldPhone = Robolectric.buildActivity(OldActivity.class).setup().get();
        // Pressing send before any item is checked shows the choose-media prompt instead of
        // sending.
        oldPhone.findViewById(R.id.btn_send).performClick();
        idle();
        assertTrue(Launcher.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择要发送的照片或视频"));
        ListView medias = oldPhone.findViewById(R.id.lv_media);
        medias.setItemChecked(0, true);
        medias.setItemChecked(1, true);
        ((EditText) oldPhone.findViewById(R.id.et_address)).setText("127.0.0.1");
        // The address is loopback, so the send reaches the NewActivity running in this same
        // process.
        oldPhone.findViewById(R.id.btn_send).performClick();
        Launcher.opened(oldPhone, TransmissionActivity.class);
        awaitSendEnd();

        String arrived = Launcher.screen(newPhone.get().findViewById(R.id.lv_received));
        // Status i is expected to belong to PhoneMedia.files[i], and the received copy is found by
        // that file's name, so the checked items must keep their order.
        for (int i = 0; i < 2; i++) {
            assertEquals(TransmissionType.SUCCESS, MediaTaskStore.statuses.get(i).getType());
            File sent = PhoneMedia.files[i];
            assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(new File(App.getInstance().getDownloadPath(), sent.getName()).toPath()));
            assertTrue(arrived, arrived.contains(sent.getName()));
        }
        newPhone.destroy();
        assertEquals(0, MediaTaskStore.receiveState);
    }

    @Test
    public void aRefusedAddressFailsEveryItem() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        MediaModel media = new MediaModel(made("photo.jpg", 10).getPath(), 10, 1, "00:00");
        MediaTaskStore.medias.clear();
        MediaTaskStore.medias.add(media);
        MediaTaskStore.statuses.clear();
        // One null slot for the single item, which the send fills with its outcome.
        MediaTaskStore.statuses.add(null);
        MediaTaskStore.sendItems.add(media);
        // Targets are host:port strings.
        MediaTaskStore.sendTargets.add("127.0.0.1:" + closedPort);
        // Setting up TransmissionActivity directly, with the store already filled, starts the send
        // without going through OldActivity.
        Robolectric.buildActivity(TransmissionActivity.class).setup();
        awaitSendEnd();
        assertEquals(TransmissionType.FAIL, MediaTaskStore.statuses.get(0).getType());
    }

    @Test
    public void aSendOrAReceiveUnderWayGuardsTheChoice() throws Exception {
        Activity main = Launcher.startOnTab(2);
        // While a send is pending, new_phone is refused with a toast and starts nothing, while
        // old_phone opens TransmissionActivity.
        MediaTaskStore.sendItems.add(new MediaModel("x", 1, 1, ""));
        MediaTaskStore.sendTargets.add("host");
        assertNull(tap(main, R.id.new_phone));
        assertEquals("正在发送中，请稍后...", Launcher.toast());
        assertEquals(".activity.TransmissionActivity", tap(main, R.id.old_phone));

        clearStore();
        // While a receive is under way, old_phone is refused and new_phone opens NewActivity. Once
        // receiveState is back at 0, old_phone opens OldActivity.
        MediaTaskStore.receiveState = 1;
        assertNull(tap(main, R.id.old_phone));
        assertEquals("正在接收中，请稍后...", Launcher.toast());
        assertEquals(".activity.NewActivity", tap(main, R.id.new_phone));
        MediaTaskStore.receiveState = 0;
        assertEquals(".activity.OldActivity", tap(main, R.id.old_phone));
    }
}
