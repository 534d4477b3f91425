/*
 * Wires SetFragment's views: the constructor assigns topBar and gives each of the five buttons a
 * DebouncingOnClickListener that forwards to viewClick, which then switches on the clicked view's
 * id. Utils.findRequiredView and findRequiredViewAsType throw when an id is missing from source,
 * and the quoted strings name the member in that error. unbind holds no statements.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.R;

public class SetFragment_ViewBinding  implements Unbinder {
  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    // Also casts to QMUITopBarLayout and fails if the view with that id has another type.
    target.topBar = Utils.findRequiredViewAsType(source,R.id.topBar,"field 'topBar'",QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_gotoFeedback, "method 'viewClick'");
    // The debouncing listener ignores further clicks until its posted re-enable runs, so one quick
    // double tap triggers viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_us, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_list, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Personalized, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pinsuyu, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
