/*
 * Frame layout that inflates the movie tool-bar layout into itself when built and exposes its data
 * binding. Callers reach the close button and other child views through the binding, not through
 * findViewById.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewMovieFragmentToolBarBinding;

import com.twicejapan.sp.R;

/** Tool bar over the movie player, with its close button. */
public class MovieToolBar extends FrameLayout {

    private final ViewMovieFragmentToolBarBinding viewMovieToolBar;

    public MovieToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent set to true, the inflated layout becomes a child of this view. The
        // binding is ready before the constructor returns.
        viewMovieToolBar = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_movie_fragment_tool_bar, this, true);
    }

    public ViewMovieFragmentToolBarBinding getViewMovieToolBar() {
        return viewMovieToolBar;
    }
}
