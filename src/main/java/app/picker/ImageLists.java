/*
 * Shares two static ImageHolder lists across the app; clearLists swaps in new empty lists instead
 * of emptying them, so references taken earlier keep their old contents.
 */
package app.picker;

import java.util.ArrayList;
import java.util.List;

public final class ImageLists {
    public static List<ImageHolder> loadedHolders = new ArrayList<>(10);
    public static List<ImageHolder> pendingHolders = new ArrayList<>(10);

    public static void clearLists(){
        ImageLists.loadedHolders = new ArrayList<ImageHolder>();
        ImageLists.pendingHolders = new ArrayList<ImageHolder>();
    }
}
