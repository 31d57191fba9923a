package allscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Home tab of the remote control screen. Selecting the tab only asks to go back to the menu, so the page is empty.
 */
public class JLGGpsScreen extends Fragment {

    public static JLGGpsScreen newInstance() {
        return new JLGGpsScreen();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }
}
