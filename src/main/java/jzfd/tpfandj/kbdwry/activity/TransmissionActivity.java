/*
 * Sends the chosen media to the target phone on one background thread, opening a new socket for
 * each file in order. Each transfer writes the file name, its length and its bytes, then waits for
 * a one-byte acknowledgement. Every state change is written into MediaTaskStore.statuses and
 * announced with a SendFileEvent, which refreshes that row on the main thread. A new thread is
 * started only when the store holds a pending send and no earlier sender is still alive.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.MediaModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdActivity;
import app.util.MediaTaskStore;
import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.adapter.TransmissionMediaAdapter;
import jzfd.tpfandj.kbdwry.entity.TransmissionStatusModel;
import jzfd.tpfandj.kbdwry.entity.event.SendFileEvent;
import jzfd.tpfandj.kbdwry.entity.event.TransmissionType;

/**
 * The old phone: sends MediaTaskStore's media to the address in sendTargets ("host" or
 * "host:port") in the background, in NewActivity's format, and shows each one's progress. When all
 * are done the send is over: sendItems and sendTargets are cleared.
 */
public class TransmissionActivity extends AdActivity {
    /**
     * Static so that reopening this screen while a send runs sees the live thread and does not
     * start a second one.
     */
    private static Thread sender;
    private TransmissionMediaAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission;
    }

    @Override
    protected void initViews() {
        initTopBar("正在发送");
        adapter = new TransmissionMediaAdapter();
        RecyclerView list = findViewById(R.id.rv_transmission);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EventBus.getDefault().register(this);
        // Both lists must be non-empty; once a run finishes they are cleared, so reopening the
        // screen only shows the saved statuses.
        if (!MediaTaskStore.sendItems.isEmpty() && !MediaTaskStore.sendTargets.isEmpty() && (sender == null || !sender.isAlive())) {
            // A snapshot is taken so later changes to the store do not alter this run; the target
            // is likewise read once.
            List<MediaModel> medias = new ArrayList<>(MediaTaskStore.medias);
            String target = MediaTaskStore.sendTargets.get(0);
            sender = new Thread(() -> {
                for (int i = 0; i < medias.size(); i++) {
                    send(i, medias.get(i), target);
                }
                // The clearing is posted to the main thread after every file has been tried,
                // failed ones included.
                new Handler(Looper.getMainLooper()).post(() -> {
                    MediaTaskStore.sendItems.clear();
                    MediaTaskStore.sendTargets.clear();
                });
            });
            sender.start();
        }
    }

    /**
     * Failures are per file: the exception is caught here, the item is marked FAIL and the loop
     * moves on to the next one.
     */
    private static void send(int position, MediaModel media, String target) {
        report(position, TransmissionType.SENDING, 0);
        long sent = 0;
        String[] hostPort = target.split(":");
        try (Socket socket = new Socket()) {
            // The connect times out after 5000 ms.
            socket.connect(new InetSocketAddress(hostPort[0], hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : NewActivity.PORT), 5000);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            File file = new File(media.getPath());
            // writeUTF sends a two-byte length followed by modified UTF-8, and then an eight-byte
            // file length, which the receiver needs in order to know where the file ends.
            out.writeUTF(file.getName());
            out.writeLong(file.length());
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                // Reads in 64 KiB chunks and reports the cumulative byte count after each one;
                // read returns -1 at end of file, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    report(position, TransmissionType.PROGRESS, sent);
                }
            }
            // The stream is buffered, so without this flush the last bytes could stay unsent while
            // the code blocks waiting for the reply.
            out.flush();
            // Only a reply byte of 1 counts as saved; any other byte, or end of stream (-1),
            // becomes a failure.
            if (socket.getInputStream().read() != 1) {
                throw new IOException("not saved");
            }
            report(position, TransmissionType.SUCCESS, sent);
        } catch (IOException | IllegalArgumentException e) {
            report(position, TransmissionType.FAIL, sent);
        }
    }

    private static void report(int position, TransmissionType type, long progress) {
        // Relies on statuses already holding an entry at this position, which OldActivity
        // prepares.
        MediaTaskStore.statuses.set(position, new TransmissionStatusModel(position, type, (int) progress));
        EventBus.getDefault().post(new SendFileEvent(position, type));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFileEvent(SendFileEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, and rebinds only the row that
        // changed.
        adapter.notifyItemChanged(event.getPosition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sender thread is not stopped here; it keeps updating statuses after this screen is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
