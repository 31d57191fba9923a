package allscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Home tab of the analyzer screens. Selecting the tab only asks to go back to the menu, so the page is empty.
 */
public class JLGBTAHomeScreen extends Fragment {

    public static JLGBTAHomeScreen newInstance() {
        return new JLGBTAHomeScreen();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }
}
