/*
 * Binds AudioRecordActivity's views and clicks. The constructor finds each view by id under a root
 * view, casts it to its field type and stores it on the activity. Every view except rec_time_view
 * also gets a debounced click listener that forwards to onViewClicked. References to those
 * clickable views are kept so that unbind can detach their listeners. unbind clears every bound
 * field and works only once; a second call throws.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.audiorecord.SpectrumView;

public class AudioRecordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private AudioRecordActivity target;

  /**
   * This and the following View fields exist only so unbind can remove each listener.
   */
  private View audioRecViewView;

  private View backButtonView;

  private View audioRecTextviewView;

  private View audioRecOkView;

  private View recordImagebuttonView;

  private View audioRecCancelView;

  private View recordTipsView;

  private View audioRecTimeView;

  private View audioRecParentView;

  private View audioRecRootView;

  private View recordPlayView;

  private View spectrumViewLeftView;

  private View spectrumViewRightView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the
   * required lookups fail.
   */
  @UiThread
  public AudioRecordActivity_ViewBinding(AudioRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioRecordActivity_ViewBinding(final AudioRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the field and method names in its message;
    // this view is stored as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.audio_rec_view, "field 'mAudioRecView' and method 'onViewClicked'");
    target.mAudioRecView = view;
    audioRecViewView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread
    // re-enables them, so a double tap does not, for example, start and then stop recording.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageButton.
    target.mBackButton = Utils.castView(view, R.id.back_button, "field 'mBackButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_rec_textview, "field 'mAudioRecTextview' and method 'onViewClicked'");
    target.mAudioRecTextview = Utils.castView(view, R.id.audio_rec_textview, "field 'mAudioRecTextview'", TextView.class);
    audioRecTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_rec_ok, "field 'mAudioRecOk' and method 'onViewClicked'");
    target.mAudioRecOk = Utils.castView(view, R.id.audio_rec_ok, "field 'mAudioRecOk'", TextView.class);
    audioRecOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record button is typed as QMUIRadiusImageView, so the layout must use that class for
    // this id.
    view = Utils.findRequiredView(source, R.id.record_imagebutton, "field 'mRecordImagebutton' and method 'onViewClicked'");
    target.mRecordImagebutton = Utils.castView(view, R.id.record_imagebutton, "field 'mRecordImagebutton'", QMUIRadiusImageView.class);
    recordImagebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_rec_cancel, "field 'mAudioRecCancel' and method 'onViewClicked'");
    target.mAudioRecCancel = Utils.castView(view, R.id.audio_rec_cancel, "field 'mAudioRecCancel'", QMUIRoundButton.class);
    audioRecCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tips, "field 'mRecordTips' and method 'onViewClicked'");
    target.mRecordTips = Utils.castView(view, R.id.record_tips, "field 'mRecordTips'", TextView.class);
    recordTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_rec_time, "field 'mAudioRecTime' and method 'onViewClicked'");
    target.mAudioRecTime = Utils.castView(view, R.id.audio_rec_time, "field 'mAudioRecTime'", TextView.class);
    audioRecTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_rec_parent, "field 'mAudioRecParent' and method 'onViewClicked'");
    target.mAudioRecParent = Utils.castView(view, R.id.audio_rec_parent, "field 'mAudioRecParent'", LinearLayout.class);
    audioRecParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_rec_root, "field 'mAudioRecRoot' and method 'onViewClicked'");
    target.mAudioRecRoot = Utils.castView(view, R.id.audio_rec_root, "field 'mAudioRecRoot'", RelativeLayout.class);
    audioRecRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_play, "field 'mRecordPlay' and method 'onViewClicked'");
    target.mRecordPlay = Utils.castView(view, R.id.record_play, "field 'mRecordPlay'", QMUIRadiusImageView.class);
    recordPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spectrumViewLeft, "field 'mSpectrumViewLeft' and method 'onViewClicked'");
    target.mSpectrumViewLeft = Utils.castView(view, R.id.spectrumViewLeft, "field 'mSpectrumViewLeft'", SpectrumView.class);
    spectrumViewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spectrumViewRight, "field 'mSpectrumViewRight' and method 'onViewClicked'");
    target.mSpectrumViewRight = Utils.castView(view, R.id.spectrumViewRight, "field 'mSpectrumViewRight'", SpectrumView.class);
    spectrumViewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rec_time_view has no click handler, so it is only looked up and cast, and no reference is
    // kept for unbind.
    target.mRecTimeView = Utils.findRequiredViewAsType(source, R.id.rec_time_view, "field 'mRecTimeView'", LinearLayout.class);
  }

  /**
   * Must be called on the UI thread at most once, after the constructor has set every kept view.
   */
  @Override
  @CallSuper
  public void unbind() {
    AudioRecordActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views after unbinding.
    target.mAudioRecView = null;
    target.mBackButton = null;
    target.mAudioRecTextview = null;
    target.mAudioRecOk = null;
    target.mRecordImagebutton = null;
    target.mAudioRecCancel = null;
    target.mRecordTips = null;
    target.mAudioRecTime = null;
    target.mAudioRecParent = null;
    target.mAudioRecRoot = null;
    target.mRecordPlay = null;
    target.mSpectrumViewLeft = null;
    target.mSpectrumViewRight = null;
    target.mRecTimeView = null;

    // Listeners are removed so the detached views can no longer call onViewClicked on the
    // activity.
    audioRecViewView.setOnClickListener(null);
    audioRecViewView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    audioRecTextviewView.setOnClickListener(null);
    audioRecTextviewView = null;
    audioRecOkView.setOnClickListener(null);
    audioRecOkView = null;
    recordImagebuttonView.setOnClickListener(null);
    recordImagebuttonView = null;
    audioRecCancelView.setOnClickListener(null);
    audioRecCancelView = null;
    recordTipsView.setOnClickListener(null);
    recordTipsView = null;
    audioRecTimeView.setOnClickListener(null);
    audioRecTimeView = null;
    audioRecParentView.setOnClickListener(null);
    audioRecParentView = null;
    audioRecRootView.setOnClickListener(null);
    audioRecRootView = null;
    recordPlayView.setOnClickListener(null);
    recordPlayView = null;
    spectrumViewLeftView.setOnClickListener(null);
    spectrumViewLeftView = null;
    spectrumViewRightView.setOnClickListener(null);
    spectrumViewRightView = null;
  }
}
