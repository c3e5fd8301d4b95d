/*
 * Binds a ShareCreateGroupPresenter.HeaderHolder to a header view: it fills the search field and
 * the horizontal choice list, and routes clicks on two labels to the holder's onClick. bind
 * returns an InnerUnbinder that keeps the two clicked views, so that unbind can later null the
 * fields and detach the listeners.
 */
package com.bm.jszb.ui.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShareCreateGroupPresenter$HeaderHolder$$ViewBinder<T extends ShareCreateGroupPresenter.HeaderHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      // The unbinder is created first so that each click view can be recorded on it as it is
      // found.
      InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source view; the description string
    // names the member in that error.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.et_search, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mChoiceRV'");
    target.mChoiceRV = finder.castView(view, R.id.recyclerView, "field 'mChoiceRV'");
    view = finder.findRequiredView(source, R.id.tv_m_fans, "method 'onClick'");
    unbinder.fansView = view;
    // The ButterKnife debouncing listener drops repeated rapid clicks before forwarding one to the
    // holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choice_group, "method 'onClick'");
    unbinder.choiceGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareCreateGroupPresenter.HeaderHolder> implements Unbinder {
    View fansView;
    View choiceGroupView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; the second call finds target nulled and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This reverses exactly what bind set up: the two fields and the two click listeners.
     */
    protected void unbind(T target) {
      target.mSearchET = null;
      target.mChoiceRV = null;
      fansView.setOnClickListener(null);
      choiceGroupView.setOnClickListener(null);
    }
  }
}
