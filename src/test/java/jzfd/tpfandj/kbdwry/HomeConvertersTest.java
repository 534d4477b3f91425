/*
 * Drives three home-screen tools through their views under Robolectric: the exchange-rate screen
 * opened from grid item 0, the unit screen opened from grid item 9, and the QR page hosted alone
 * in a bare FragmentActivity. Each test sets input, clicks, runs the main looper so that posted
 * work lands, then reads the result back as screen text, a dialog, a toast or a decoded bitmap.
 */
package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jzfd.tpfandj.kbdwry.activity.HlActivity;
import jzfd.tpfandj.kbdwry.activity.WeightActivity;
import jzfd.tpfandj.kbdwry.fragment.QrCodeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeConvertersTest {
    /**
     * Runs every task queued on the paused main looper; results posted there are not visible until
     * this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exchangeRateConvertsTheAmountIntoEveryCurrency() throws Exception {
        HlActivity rates = Launcher.openFromGrid(Launcher.start(), 0, HlActivity.class);
        ((EditText) rates.findViewById(R.id.et_amount)).setText("100");
        rates.findViewById(R.id.btn_ok).performClick();
        idle();
        // After the click the list holds the amount 100 converted per currency, and each label and
        // its three-decimal figure must appear somewhere in the printed rows.
        String shown = Launcher.screen(rates.findViewById(R.id.recycler_exchange_rate));
        for (String row : new String[]{"美元", "15.820", "澳大利亚元", "21.600", "英镑", "12.010", "俄罗斯卢布", "2056.930"}) {
            assertTrue(shown, shown.contains(row));
        }

        ((EditText) rates.findViewById(R.id.et_amount)).setText("");
        rates.findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(Launcher.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入金额"));
        assertEquals(shown, Launcher.screen(rates.findViewById(R.id.recycler_exchange_rate)));
    }

    @Test
    public void converterScreenShowsTheValueInEveryUnit() throws Exception {
        // Spinner position 1 is the unit whose row echoes 1.5 unchanged, and the other rows scale
        // it: 1.5 × 0.001 = 0.0015, 1.5 × 2 = 3, 1.5 × 1000 = 1500.
        WeightActivity weight = Launcher.openFromGrid(Launcher.start(), 9, WeightActivity.class);
        ((Spinner) weight.findViewById(R.id.sp_unit)).setSelection(1);
        ((EditText) weight.findViewById(R.id.et_value)).setText("1.5");
        idle();
        String shown = Launcher.screen(weight.findViewById(R.id.rv_units));
        assertTrue(shown, shown.contains("吨\n  0.0015\n  千克\n  1.5\n  斤\n  3\n  克\n  1500\n"));
    }

    @Test
    public void qrCodePageDrawsTheTextAsACode() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QrCodeFragment()).commitNow();
        // With the text field still empty, the calc button only toasts and draws nothing.
        host.findViewById(R.id.qmiv_calc).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) host.findViewById(R.id.tv_calc)).setText("https://example.org/二维码");
        host.findViewById(R.id.qmiv_calc).performClick();
        idle();
        BitmapDrawable code = (BitmapDrawable) ((ImageView) host.findViewById(R.id.qmiv_coder)).getDrawable();
        assertNotNull(code);
        Bitmap bitmap = code.getBitmap();
        // The bitmap's ARGB pixels are copied into an int array, binarised and decoded with ZXing,
        // so the check passes only if the drawn code holds the exact text, non-ASCII characters
        // included.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("https://example.org/二维码", new QRCodeReader().decode(binary).getText());
    }
}
