/*
 * Finds VideoRecordActivity's surface view, record button and SendView under the source view, and
 * routes taps on the record button to onViewClicked. The button view is also kept in recordIvView,
 * because unbind must remove its click listener as well as clear the three fields.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.videorecord.SendView;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  private View recordIvView;

  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // The view is found as a plain View first because it serves both the field and the click
    // method; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.record_iv, "field 'recordIv' and method 'onViewClicked'");
    target.recordIv = Utils.castView(view, R.id.record_iv, "field 'recordIv'", ImageView.class);
    recordIvView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled. A
    // quick double tap therefore cannot start a recording and stop it at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendView = Utils.findRequiredViewAsType(source, R.id.send_view, "field 'sendView'", SendView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.recordIv = null;
    target.sendView = null;

    recordIvView.setOnClickListener(null);
    recordIvView = null;
  }
}
