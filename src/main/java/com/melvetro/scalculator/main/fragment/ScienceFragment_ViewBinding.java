/*
 * Connects a ScienceFragment to the views of its inflated layout and routes user input back into
 * it. The constructor looks up each view id under the given root and writes the ten views the
 * fragment keeps into its fields. It also attaches listeners that forward taps to the fragment's
 * onViewClicked and long presses to its onLongClick. Every view that gets a listener is also held
 * here, so unbind can later detach those listeners and clear the fragment's fields. The
 * constructor runs first, on the UI thread, and unbind may succeed only once per instance.
 */
package com.melvetro.scalculator.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.widget.SpaceEditText;

/**
 * Implements Unbinder, whose single unbind method undoes everything the constructor set up.
 */
public class ScienceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, and setting it to
   * null is what marks the bindings as cleared.
   */
  private ScienceFragment target;

  /**
   * Each View field below holds a view that received a listener, so unbind can remove that
   * listener; views bound without a listener are kept only in the fragment's own fields.
   */
  private View btnCopyView;

  private View convertTextView;

  private View memView;

  private View tipMaskView;

  private View yesornoFrameLayoutView;

  private View btRecordView;

  private View btnDelView;

  private View btnCView;

  private View btnPaiView;

  private View btnSevenView;

  private View btnEightView;

  private View btnNineView;

  private View btnDivView;

  private View btnEView;

  private View btnFourView;

  private View btnFiveView;

  private View btnSixView;

  private View btnMulView;

  private View btnPercentView;

  private View btnOneView;

  private View btnTwoView;

  private View btnThreeView;

  private View btnSubView;

  private View btnScoreView;

  private View btnZeroView;

  private View btnDotView;

  private View btnEqualView;

  private View btnAddView;

  /**
   * Binds against source, the root of the fragment's layout. Every lookup is required, so a
   * missing id or a view of the wrong class throws at once and leaves the fragment partly bound.
   * The anonymous listeners capture fragment, so each listened view references it until unbind
   * removes them.
   */
  @UiThread
  public ScienceFragment_ViewBinding(final ScienceFragment fragment, View source) {
    this.target = fragment;

    // The description string appears only in the exception message when the id is absent, naming
    // the field and the handler that needed the view.
    View view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");

    // castView checks the found view against Button and reports a mismatch using the id and the
    // description, instead of a bare ClassCastException.
    fragment.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", Button.class);

    this.btnCopyView = view;

    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it. The
    // flag is shared by all such listeners, so when two keys are tapped in the same frame, only
    // the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        // Every click target funnels into this one method, and the tapped view passed as argument
        // is the only thing that tells the keys apart.
        fragment.onViewClicked(param1View);
      }
    });

    // This view gets a long-press listener but no click listener, so a plain tap on it reaches no
    // fragment method through these bindings.
    view = Utils.findRequiredView(source, R.id.convert_TextVeiw, "field 'convertTextVeiw' and method 'onLongClick'");

    fragment.convertTextVeiw = Utils.castView(view, R.id.convert_TextVeiw, "field 'convertTextVeiw'", TextView.class);

    this.convertTextView = view;

    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View param1View) {
        // The fragment's boolean result is handed back to Android as whether the long press was
        // consumed.
        return fragment.onLongClick(param1View);
      }
    });

    // Views the fragment only reads or updates get no listener, so findRequiredViewAsType does the
    // lookup and the cast in one step, and this binder keeps nothing for them.
    fragment.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);

    fragment.drg = Utils.findRequiredViewAsType(source, R.id._drg, "field 'drg'", TextView.class);

    // Bound as SpaceEditText, so the layout entry for this id must be that widget class or binding
    // fails.
    fragment.equationTextVeiw2 = Utils.findRequiredViewAsType(source, R.id.equation_TextVeiw2, "field 'equationTextVeiw2'", SpaceEditText.class);

    // The field mem receives the view with id equation_TextVeiw1; because the names differ, trace
    // this view in the layout by its id.
    view = Utils.findRequiredView(source, R.id.equation_TextVeiw1, "field 'mem' and method 'onViewClicked'");

    fragment.mem = Utils.castView(view, R.id.equation_TextVeiw1, "field 'mem'", TextView.class);

    this.memView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.tip_mask, "field 'tipMask' and method 'onViewClicked'");

    fragment.tipMask = Utils.castView(view, R.id.tip_mask, "field 'tipMask'", LinearLayout.class);

    this.tipMaskView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    fragment.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);

    view = Utils.findRequiredView(source, R.id.yesorno_frameLayout, "field 'yesornoFrameLayout' and method 'onViewClicked'");

    fragment.yesornoFrameLayout = Utils.castView(view, R.id.yesorno_frameLayout, "field 'yesornoFrameLayout'", FrameLayout.class);

    this.yesornoFrameLayoutView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    // The record button is not stored in the fragment; only its click is bound, and it is held
    // here solely so unbind can detach the listener.
    this.btRecordView = view = Utils.findRequiredView(source, R.id.bt_record, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    // This is the first key that answers both a tap and a long press; btn_c, btn_pai, btn_e,
    // btn_percent and btn_score are wired the same way.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked' and method 'onLongClick'");

    this.btnDelView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    // Because this view also has a click listener, the long-press result matters: if onLongClick
    // returns true, Android does not deliver the click when the finger lifts, so a long press and
    // a tap stay distinct actions.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View param1View) {
        return fragment.onLongClick(param1View);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_c, "method 'onViewClicked' and method 'onLongClick'");

    this.btnCView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View param1View) {
        return fragment.onLongClick(param1View);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_pai, "method 'onViewClicked' and method 'onLongClick'");

    this.btnPaiView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View param1View) {
        return fragment.onLongClick(param1View);
      }
    });

    // From here, the digit and operator keys take only a tap; each repeats the lookup, store and
    // debounced-listener steps, and none is exposed to the fragment as a field.
    this.btnSevenView = view = Utils.findRequiredView(source, R.id.btn_seven, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnEightView = view = Utils.findRequiredView(source, R.id.btn_eight, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnNineView = view = Utils.findRequiredView(source, R.id.btn_nine, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnDivView = view = Utils.findRequiredView(source, R.id.btn_div, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_e, "method 'onViewClicked' and method 'onLongClick'");

    this.btnEView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View param1View) {
        return fragment.onLongClick(param1View);
      }
    });

    this.btnFourView = view = Utils.findRequiredView(source, R.id.btn_four, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnFiveView = view = Utils.findRequiredView(source, R.id.btn_five, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnSixView = view = Utils.findRequiredView(source, R.id.btn_six, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnMulView = view = Utils.findRequiredView(source, R.id.btn_mul, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_percent, "method 'onViewClicked' and method 'onLongClick'");

    this.btnPercentView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View param1View) {
        return fragment.onLongClick(param1View);
      }
    });

    this.btnOneView = view = Utils.findRequiredView(source, R.id.btn_one, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnTwoView = view = Utils.findRequiredView(source, R.id.btn_two, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnThreeView = view = Utils.findRequiredView(source, R.id.btn_three, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnSubView = view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_score, "method 'onViewClicked' and method 'onLongClick'");

    this.btnScoreView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View param1View) {
        return fragment.onLongClick(param1View);
      }
    });

    this.btnZeroView = view = Utils.findRequiredView(source, R.id.btn_zero, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnDotView = view = Utils.findRequiredView(source, R.id.btn_dot, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    this.btnEqualView = view = Utils.findRequiredView(source, R.id.btn_equal, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });

    // This is the last binding. A view added to the layout needs its own field here, a listener in
    // this constructor and a matching clear in unbind, or its listener will outlive unbind.
    this.btnAddView = view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        fragment.onViewClicked(param1View);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScienceFragment fragment = this.target;

    if (fragment != null) {
      // target is cleared first, so if a later step throws, a repeat call still fails fast instead
      // of running the clearing again.
      this.target = null;

      // Nulling the fragment's view fields lets the old view hierarchy be collected while the
      // fragment instance lives on; fragment code that reads these fields after unbind will get
      // null.
      fragment.btn_copy = null;

      fragment.convertTextVeiw = null;

      fragment.countDown = null;

      fragment.drg = null;

      fragment.equationTextVeiw2 = null;

      fragment.mem = null;

      fragment.recyclerView = null;

      fragment.tipMask = null;

      fragment.tipText = null;

      fragment.yesornoFrameLayout = null;

      // Removing each listener drops the view's reference to the anonymous class and, through it,
      // to the fragment; the field is then nulled so this binder holds no view either.
      this.btnCopyView.setOnClickListener(null);

      this.btnCopyView = null;

      // Only the long-press listener is removed here, matching the constructor, which gave this
      // view no click listener.
      this.convertTextView.setOnLongClickListener(null);

      this.convertTextView = null;

      this.memView.setOnClickListener(null);

      this.memView = null;

      this.tipMaskView.setOnClickListener(null);

      this.tipMaskView = null;

      this.yesornoFrameLayoutView.setOnClickListener(null);

      this.yesornoFrameLayoutView = null;

      this.btRecordView.setOnClickListener(null);

      this.btRecordView = null;

      // Keys with both handlers need both listeners removed; clearing only the click listener
      // would leave the long-press listener still pointing at the fragment.
      this.btnDelView.setOnClickListener(null);

      this.btnDelView.setOnLongClickListener(null);

      this.btnDelView = null;

      this.btnCView.setOnClickListener(null);

      this.btnCView.setOnLongClickListener(null);

      this.btnCView = null;

      this.btnPaiView.setOnClickListener(null);

      this.btnPaiView.setOnLongClickListener(null);

      this.btnPaiView = null;

      this.btnSevenView.setOnClickListener(null);

      this.btnSevenView = null;

      this.btnEightView.setOnClickListener(null);

      this.btnEightView = null;

      this.btnNineView.setOnClickListener(null);

      this.btnNineView = null;

      this.btnDivView.setOnClickListener(null);

      this.btnDivView = null;

      this.btnEView.setOnClickListener(null);

      this.btnEView.setOnLongClickListener(null);

      this.btnEView = null;

      this.btnFourView.setOnClickListener(null);

      this.btnFourView = null;

      this.btnFiveView.setOnClickListener(null);

      this.btnFiveView = null;

      this.btnSixView.setOnClickListener(null);

      this.btnSixView = null;

      this.btnMulView.setOnClickListener(null);

      this.btnMulView = null;

      this.btnPercentView.setOnClickListener(null);

      this.btnPercentView.setOnLongClickListener(null);

      this.btnPercentView = null;

      this.btnOneView.setOnClickListener(null);

      this.btnOneView = null;

      this.btnTwoView.setOnClickListener(null);

      this.btnTwoView = null;

      this.btnThreeView.setOnClickListener(null);

      this.btnThreeView = null;

      this.btnSubView.setOnClickListener(null);

      this.btnSubView = null;

      this.btnScoreView.setOnClickListener(null);

      this.btnScoreView.setOnLongClickListener(null);

      this.btnScoreView = null;

      this.btnZeroView.setOnClickListener(null);

      this.btnZeroView = null;

      this.btnDotView.setOnClickListener(null);

      this.btnDotView = null;

      this.btnEqualView.setOnClickListener(null);

      this.btnEqualView = null;

      this.btnAddView.setOnClickListener(null);

      this.btnAddView = null;
    } else {
      // Reached on any call after the first, when target is already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
