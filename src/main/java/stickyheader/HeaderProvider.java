package stickyheader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the laid-out header view of the section an adapter position belongs to.
 */
public interface HeaderProvider {

    View provideHeader(RecyclerView parent, int position);
}
