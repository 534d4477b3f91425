/*
 * Settings screen whose buttons open the feedback, about, personalization and privacy pages or
 * share the app as text. ButterKnife binds topBar and routes all five button clicks to viewClick.
 * viewClick maps a view id either to an activity class that is started afterwards or to an action
 * that returns at once.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.activity.AboutActivity;
import jzfd.tpfandj.kbdwry.activity.FeedbackActivity;
import jzfd.tpfandj.kbdwry.activity.PrivacyActivity;
import jzfd.tpfandj.kbdwry.activity.SetPersonalizedActivity;
import app.ads.AdFragment;

public class SetFragment extends  AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        return 2131427429;
    }

    @Override
    protected void initData() {

    }

    @OnClick(
            {
                    R.id.btn_gotoFeedback,
                    R.id.btn_about_us,
                    R.id.btn_common_list,
                    R.id.btn_Personalized,
                    R.id.btn_pinsuyu,

            }
    )
 public    void  viewClick( View view) {
        // Holds the activity to open; the privacy and share cases act on their own and return
        // early, and an unknown id leaves it null so nothing starts.
        Class target;
        switch (view.getId()) {
            case    R.id.btn_gotoFeedback:  //意见反馈
                target = FeedbackActivity.class;
                break;
            case   R.id.btn_about_us: //关于我们
                target = AboutActivity.class;
                break;
            case     R.id.btn_pinsuyu:  //隐私页面
                // The privacy page uses its own start helper with an extra int argument, so it
                // bypasses the plain Intent below.
                PrivacyActivity.start(activity,0);
                return;
            case     R.id.btn_common_list: //分享给好友
                // The share text embeds the app name read from string resources.
                shareText(activity,"这么有趣的APP,赶快搜索"+activity.getString(R.string.app_name)+"来下载体验下吧!");
                return;
            case R.id.btn_Personalized: //个性设置
                target = SetPersonalizedActivity.class;
                break;
            default:
                target = null;
                break;
        }
        if (target != null) {
            startActivity(new Intent(activity, target));
        }
    }



    /**
     * Sends content through ACTION_SEND as plain text and lets the user pick the receiving app
     * from a chooser titled with the app name.
     */
    public static void shareText(Context context, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String string = context.getString(R.string.app_name);
        context.startActivity(Intent.createChooser(shareIntent, string));
    }
}
