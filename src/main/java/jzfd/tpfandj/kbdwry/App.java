/*
 * Application subclass that stores itself in a static field during onCreate, so other code can
 * reach the application context through getInstance. Until onCreate has run, getInstance returns
 * null. At startup it sets up the database, swipe-back, HTTP and analytics libraries. It also
 * offers helpers for a per-app folder under public Downloads and for showing toasts from any
 * thread.
 */
package jzfd.tpfandj.kbdwry;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import app.ads.AppIdProvider;
import app.util.HttpConfig;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this);
    }

    public String getDownloadPath() {
        // Builds the path Downloads/<app name>; the printed value is only the mkdirs result, and
        // the path is returned whatever it reports.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.mkdirs(path));
        return path;
    }

    public void showToast(final String message) {
        // A Handler bound to the main looper runs handleMessage on the UI thread, so showToast can
        // be called from background threads; the empty message only serves to trigger it.
        new Handler(getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        }.sendEmptyMessage(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup below, so getInstance is non-null for any code that runs
        // from here on.
        instance = this;

        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);
        HttpConfig.init(this);

        UMConfigure.preInit(this, AppIdProvider.umengAppKey, getString(2131689514));
    }
}
