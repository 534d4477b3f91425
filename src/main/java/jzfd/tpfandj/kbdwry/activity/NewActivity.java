/*
 * Receiving side of a phone-to-phone transfer. On setup it shows this phone's IPv4 address and
 * port as text and as a QR code, binds a server socket on PORT and accepts connections one at a
 * time on a background thread, writing each file into the app's download folder. That thread
 * reports each saved file through EventBus, and the main-thread subscriber appends it to the
 * visible list. MediaTaskStore.receiveState is 1 from a successful bind until onDestroy closes the
 * socket, which also ends the accept loop.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.graphics.Color;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdActivity;
import app.util.MediaTaskStore;
import jzfd.tpfandj.kbdwry.App;
import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.entity.event.ReceiveFileEvent;

/**
 * The new phone: receives files from the old phone on PORT while the screen is open and saves
 * them in the download folder. Each file comes on its own connection as the name (writeUTF), the
 * length (writeLong) and the bytes; one byte 1 answers that it is saved.
 */
public class NewActivity extends AdActivity {
    /**
     * The sender must connect to this port; it is also part of the address text and QR code shown.
     */
    public static final int PORT = 9527;
    private ServerSocket server;
    /**
     * Backs receivedAdapter and is changed only on the main thread, by the event subscriber.
     */
    private final ArrayList<String> received = new ArrayList<>();
    private ArrayAdapter<String> receivedAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = initTopBar("我是新手机");
        receivedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, received);
        ((ListView) findViewById(R.id.lv_received)).setAdapter(receivedAdapter);
        // Registered before the receive thread starts, so the subscriber is in place for the first
        // saved-file event; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        String address = localAddress() + ":" + PORT;
        ((TextView) findViewById(R.id.tv_address)).setText("在旧手机上输入本机地址：" + address);
        ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(CodeUtils.createQRCode(address, 600, Color.BLACK));
        // setReuseAddress is set before bind so a port still held from an earlier socket can be
        // bound again; if bind fails anyway, nothing is received and receiveState is left as it
        // was.
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            showErrorTip(topBar, "接收端口被占用");
            return;
        }
        MediaTaskStore.receiveState = 1;
        String folder = App.getInstance().getDownloadPath();
        // Connections are served one after another on this single thread, so a second sender is
        // not served until the current file is finished. Closing server makes accept throw; the
        // exception is logged and the loop ends because isClosed is then true.
        new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    receive(socket, folder);
                } catch (IOException e) {
                    Log.w("NewActivity", "receive: " + e);
                }
            }
        }).start();
    }

    private static void receive(Socket socket, String folder) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        // Only the last path element of the sent name is kept, so the file is written directly in
        // folder; an existing file of that name is overwritten.
        String name = new File(in.readUTF()).getName();
        long length = in.readLong();
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            byte[] buffer = new byte[64 * 1024];
            // Reads exactly length bytes and never past them; a stream that ends early throws,
            // leaving a partial file and sending no acknowledgement.
            for (long left = length; left > 0; ) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    throw new IOException(name + " ended early");
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        }
        // Sent only after the file stream is closed, so the 1 means the whole file is on disk; the
        // accept loop's try-with-resources then closes the socket.
        socket.getOutputStream().write(1);
        // Posted from the receive thread; the entry shows the file name and its formatted size.
        EventBus.getDefault().post(new ReceiveFileEvent(name + "  " + MediaUtils.formatSize(length)));
    }

    /**
     * Delivered on the main thread, where the list and its adapter must be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFileEvent(ReceiveFileEvent event) {
        received.add(event.getInfo());
        receivedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only a screen that bound the port resets receiveState; closing server also ends the
        // accept loop.
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // already closed
            }
            MediaTaskStore.receiveState = 0;
        }
    }

    /** This phone's first IPv4 address that is not loopback, else the loopback address. */
    private static String localAddress() {
        try {
            // Interfaces are walked in the order the system reports them, and the first
            // non-loopback IPv4 address wins; IPv6 addresses are skipped.
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (IOException ignored) {
            // no network: loopback below
        }
        // Reached when no other address is found; another phone cannot reach this loopback
        // address.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
