package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The font search bar role of MixedHandler (deliverResult / applyTypefaces): turns a server answer
 * into the result list and resolves each family's typeface. No screen builds it in this program.
 */
public abstract class SearchBarFragment {

    public abstract Object parseResponse(String response);

    public abstract ArrayList toResultList(Object parsed);

    public abstract Typeface getTypeface(FontFamily2 family);

    public static Typeface resolveTypeface(SearchBarFragment fragment, FontFamily2 family) {
        return fragment.getTypeface(family);
    }
}
