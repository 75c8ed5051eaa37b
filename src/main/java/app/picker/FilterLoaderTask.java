/*
 * Builds a fixed set of sixteen filter groups and turns each one into a small filtered thumbnail
 * of the activity's current bitmap for the thumbnail grid. run() first resets the static
 * ImageLists, then adds one ImageHolder per group to pendingHolders. It then scales each pending
 * holder's bitmap, runs that holder's group over it and appends the holder to loadedHolders. Last,
 * it attaches a new ImageGridAdapter over loadedHolders to the activity's thumbnail list. The
 * order in which groups are added sets the order of the thumbnails.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import revel.app.pipcamera.MainActivity;
import revel.app.pipcamera.R;

public class FilterLoaderTask implements Runnable {
    /**
     * Supplies the source bitmap, the string resources through its application context, and the
     * thumbnail list that receives the adapter.
     */
    public final MainActivity activity; 
    /**
     * Used only to read the thumbnail_size dimension while scaling.
     */
    public final Context context;
    
    public FilterLoaderTask(MainActivity activity, Context context) { 
    	this.activity = activity;
    	this.context = context;
    }
    
	@Override
	public void run() {
	            // Every holder starts from this same bitmap reference, and each holder's bitmap
	            // field is later replaced by the result of its own scaling and filtering.
	            Bitmap thumbnailBmp = activity.currentBitmap;
	            // Clears the earlier thumbnails first so that a rerun does not duplicate them.
	            // ImageLists.clearLists replaces loadedHolders with a new list too.
	            ImageLists.clearLists();
	            Context ctx = activity.getApplicationContext();
	            // Index 0 of this list becomes the first thumbnail and the last group added
	            // becomes the sixteenth, because holders are created in list order.
	            List<c.f.a.b.a_2> filterGroups = new ArrayList<>();
	            
	            // Each array holds float pairs whose first values rise from 0 to 255, with (0, 0)
	            // and (255, 255) at the ends; mp, rp, gp and bp go to the constructor below in
	            // that order.
	            c.f.a.a.a_2[] mp = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(80.0F, 43.0F), new c.f.a.a.a_2(149.0F, 102.0F), new c.f.a.a.a_2(201.0F, 173.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.a.a_2[] rp = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(125.0F, 147.0F), new c.f.a.a.a_2(177.0F, 199.0F), new c.f.a.a.a_2(213.0F, 228.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.a.a_2[] gp = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(57.0F, 76.0F), new c.f.a.a.a_2(103.0F, 130.0F), new c.f.a.a.a_2(167.0F, 192.0F), new c.f.a.a.a_2(211.0F, 229.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.a.a_2[] bp = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(38.0F, 62.0F), new c.f.a.a.a_2(75.0F, 112.0F), new c.f.a.a.a_2(116.0F, 158.0F), new c.f.a.a.a_2(171.0F, 204.0F), new c.f.a.a.a_2(212.0F, 233.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.b.a_2 filterGroup = new c.f.a.b.a_2();
	            ctx.getString(c.f.a.b_2.struck);
	            c.f.a.b.a.e curveFilter = new c.f.a.b.a.e(mp, rp, gp, bp);
	            // Each group keeps its parts in its public list a, in the order of the add calls.
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            c.f.a.a.a_2[] rc = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(56.0F, 68.0F), new c.f.a.a.a_2(196.0F, 206.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.a.a_2[] gc = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(46.0F, 77.0F), new c.f.a.a.a_2(160.0F, 200.0F), new c.f.a.a.a_2(255.0F,255.0F)};
	            c.f.a.a.a_2[] bc = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(33.0F, 86.0F), new c.f.a.a.a_2(126.0F, 220.0F), new c.f.a.a.a_2(255.0F, 255.0F) };
	            // From here on, most groups receive their label from a string resource through the
	            // constructor.
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.clarendon));
	            c.f.a.b.a.c_2 contrastFilter = new c.f.a.b.a.c_2(1.5F);
	            filterGroup.a.add(contrastFilter);
	            c.f.a.b.a.a_2 exposureFilter = new c.f.a.b.a.a_2(-10);
	            filterGroup.a.add(exposureFilter);
	            // The first of the four array arguments is null here, and rc, gc and bc fill the
	            // other three slots; later groups pass null in various slots.
	            curveFilter = new c.f.a.b.a.e(null, rc, gc, bc);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            // Five parts are added in this order, with the arguments 30, 0.8, 1.3, 100 and
	            // then 100 with 0.2, 0.2 and 0.1.
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.oldman));
	            exposureFilter = new c.f.a.b.a.a_2(30);
	            filterGroup.a.add(exposureFilter);
	            c.f.a.b.a.d_2 saturationFilter = new c.f.a.b.a.d_2(0.8F);
	            filterGroup.a.add(saturationFilter);
	            contrastFilter = new c.f.a.b.a.c_2(1.3F);
	            filterGroup.a.add(contrastFilter);
	            c.f.a.b.a.f vignetteFilter3 = new c.f.a.b.a.f(ctx, 100);
	            filterGroup.a.add(vignetteFilter3);
	            c.f.a.b.a.b_2 colorOverlayFilter = new c.f.a.b.a.b_2(100, 0.2F, 0.2F, 0.1F);
	            filterGroup.a.add(colorOverlayFilter);
	            filterGroups.add(filterGroup);
	            
	            // Same 1.5 argument for contrastFilter as clarendon, but exposureFilter gets 10
	            // instead of -10 and this group uses no point arrays.
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.mars));
	            contrastFilter = new c.f.a.b.a.c_2(1.5F);
	            filterGroup.a.add(contrastFilter);
	            exposureFilter = new c.f.a.b.a.a_2(10);
	            filterGroup.a.add(exposureFilter);
	            filterGroups.add(filterGroup);
	            
	            // bp2 and rp2 go into the fourth and second slots below, with null in the first
	            // and third.
	            c.f.a.a.a_2[] bp2 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(39.0F, 70.0F), new c.f.a.a.a_2(150.0F, 200.0F), new c.f.a.a.a_2(255.0F, 255.0F) };
	            c.f.a.a.a_2[] rp2 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(45.0F, 64.0F), new c.f.a.a.a_2(170.0F, 190.0F), new c.f.a.a.a_2(255.0F, 255.0F) };
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.rise));
	            contrastFilter = new c.f.a.b.a.c_2(1.9F);
	            filterGroup.a.add(contrastFilter);
	            exposureFilter = new c.f.a.b.a.a_2(60);
	            filterGroup.a.add(exposureFilter);
	            c.f.a.b.a.f vignetteFilter4 = new c.f.a.b.a.f(ctx, 200);
	            filterGroup.a.add(vignetteFilter4);
	            curveFilter = new c.f.a.b.a.e(null, rp2, null, bp2);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	                            
	            // These arrays hold the same values as bp2 and rp2 but are separate objects; april
	            // differs from rise only in 1.5, 5 and 150 where rise uses 1.9, 60 and 200.
	            c.f.a.a.a_2[] bp3 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(39.0F, 70.0F), new c.f.a.a.a_2(150.0F, 200.0F), new c.f.a.a.a_2(255.0F, 255.0F) };
	            c.f.a.a.a_2[] rp3 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(45.0F, 64.0F), new c.f.a.a.a_2(170.0F, 190.0F), new c.f.a.a.a_2(255.0F, 255.0F) };
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.april));
	            contrastFilter = new c.f.a.b.a.c_2(1.5F);
	            filterGroup.a.add(contrastFilter);
	            exposureFilter = new c.f.a.b.a.a_2(5);
	            filterGroup.a.add(exposureFilter);
	            c.f.a.b.a.f vignetteFilter5 = new c.f.a.b.a.f(ctx, 150);
	            filterGroup.a.add(vignetteFilter5);
	            curveFilter = new c.f.a.b.a.e(null, rp3, null, bp3);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            // Only the fourth array slot is filled for this group, after contrastFilter with
	            // 1.2.
	            c.f.a.a.a_2[] bp4 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(11.0F, 40.0F), new c.f.a.a.a_2(36.0F, 99.0F), new c.f.a.a.a_2(86.0F, 151.0F), new c.f.a.a.a_2(167.0F, 209.0F), new c.f.a.a.a_2(255.0F, 255.0F) };
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.amazon));
	            contrastFilter = new c.f.a.b.a.c_2(1.2F);
	            filterGroup.a.add(contrastFilter);
	            curveFilter = new c.f.a.b.a.e(null, null, null, bp4);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            // mp5 has eight pairs and is passed alone, in the first slot.
	            c.f.a.a.a_2[] mp5 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(34.0F, 6.0F), new c.f.a.a.a_2(69.0F, 23.0F), new c.f.a.a.a_2(100.0F, 58.0F), new c.f.a.a.a_2(150.0F, 154.0F), new c.f.a.a.a_2(176.0F, 196.0F), new c.f.a.a.a_2(207.0F, 233.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            filterGroup = new c.f.a.b.a_2();
	            ctx.getString(c.f.a.b_2.starlit);
	            curveFilter = new c.f.a.b.a.e(mp5, null, null, null);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            // All four slots are filled here, with 3, 4, 3 and 3 pairs, after contrastFilter
	            // with 1.5.
	            c.f.a.a.a_2[] mp6 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(174.0F, 109.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.a.a_2[] rp6 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(70.0F, 114.0F), new c.f.a.a.a_2(157.0F, 145.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.a.a_2[] gp6 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(109.0F, 138.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            c.f.a.a.a_2[] bp6 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(113.0F, 152.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            filterGroup = new c.f.a.b.a_2();
	            ctx.getString(c.f.a.b_2.whisper);
	            contrastFilter = new c.f.a.b.a.c_2(1.5F);
	            filterGroup.a.add(contrastFilter);
	            curveFilter = new c.f.a.b.a.e(mp6, rp6, gp6, bp6);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            // bp7 holds a single point between its ends and fills only the fourth slot.
	            c.f.a.a.a_2[] bp7 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(165.0F, 114.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            filterGroup = new c.f.a.b.a_2();
	            ctx.getString(c.f.a.b_2.lime);
	            curveFilter = new c.f.a.b.a.e(null, null, null, bp7);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            // gp8 fills only the third slot; the other parts take 1.3, 60 and 200.
	            c.f.a.a.a_2[] gp8 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(113.0F, 142.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.haan));
	            contrastFilter = new c.f.a.b.a.c_2(1.3F);
	            filterGroup.a.add(contrastFilter);
	            exposureFilter = new c.f.a.b.a.a_2(60);
	            filterGroup.a.add(exposureFilter);
	            // The variable vignetteFilter5 is reused, but this is a new filter object with
	            // its own argument of 200.
	            vignetteFilter5 = new c.f.a.b.a.f(ctx, 200);
	            filterGroup.a.add(vignetteFilter5);
	            curveFilter = new c.f.a.b.a.e(null, null, gp8, null);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	            
	            // In this group the object in curveFilter is added first, before exposureFilter
	            // and contrastFilter, the reverse of several earlier groups.
	            c.f.a.a.a_2[] rp11 = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(86.0F, 34.0F), new c.f.a.a.a_2(117.0F, 41.0F), new c.f.a.a.a_2(146.0F, 80.0F), new c.f.a.a.a_2(170.0F, 151.0F), new c.f.a.a.a_2(200.0F, 214.0F), new c.f.a.a.a_2(225.0F, 242.0F), new c.f.a.a.a_2(255.0F, 255.0F) };
	            filterGroup = new c.f.a.b.a_2();
	            ctx.getString(c.f.a.b_2.bluemess);
	            curveFilter = new c.f.a.b.a.e(null, rp11, null, null);
	            filterGroup.a.add(curveFilter);
	            exposureFilter = new c.f.a.b.a.a_2(30);
	            filterGroup.a.add(exposureFilter);
	            contrastFilter = new c.f.a.b.a.c_2(1.0F);
	            filterGroup.a.add(contrastFilter);
	            filterGroups.add(filterGroup);
	            
	            
	            // Only one part is added here, saturationFilter with -100.
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.adele));
	            saturationFilter = new c.f.a.b.a.d_2(-100.0F);
	            filterGroup.a.add(saturationFilter);
	            filterGroups.add(filterGroup);
	            
	            // Same three arguments (-100, 1.3, 20) that audrey uses below; audrey adds rpp as
	            // a fourth part.
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.cruz));
	            saturationFilter = new c.f.a.b.a.d_2(-100.0F);
	            filterGroup.a.add(saturationFilter);
	            contrastFilter = new c.f.a.b.a.c_2(1.3F);
	            filterGroup.a.add(contrastFilter);
	            exposureFilter = new c.f.a.b.a.a_2(20);
	            filterGroup.a.add(exposureFilter);
	            filterGroups.add(filterGroup);

	            
	            // saturationFilter gets -1.0 here rather than the -100 that adele, cruz and audrey
	            // use.
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.metropolis));
	            saturationFilter = new c.f.a.b.a.d_2(-1.0F);
	            filterGroup.a.add(saturationFilter);
	            contrastFilter = new c.f.a.b.a.c_2(1.7F);
	            filterGroup.a.add(contrastFilter);
	            exposureFilter = new c.f.a.b.a.a_2(70);
	            filterGroup.a.add(exposureFilter);
	            filterGroups.add(filterGroup);
	            
	            filterGroup = new c.f.a.b.a_2(ctx.getString(c.f.a.b_2.audrey));
	            // rpp is declared after the group is created, but it is used only when curveFilter
	            // is built at the end of the group.
	            c.f.a.a.a_2[] rpp = {new c.f.a.a.a_2(0.0F, 0.0F), new c.f.a.a.a_2(124.0F, 138.0F), new c.f.a.a.a_2(255.0F, 255.0F)};
	            saturationFilter = new c.f.a.b.a.d_2(-100.0F);
	            filterGroup.a.add(saturationFilter);
	            contrastFilter = new c.f.a.b.a.c_2(1.3F);
	            filterGroup.a.add(contrastFilter);
	            exposureFilter = new c.f.a.b.a.a_2(20);
	            filterGroup.a.add(exposureFilter);
	            curveFilter = new c.f.a.b.a.e(null, rpp, null, null);
	            filterGroup.a.add(curveFilter);
	            filterGroups.add(filterGroup);
	              
	            // One holder per group, all pointing at thumbnailBmp, so sixteen groups give
	            // sixteen holders in pendingHolders.
	            for (c.f.a.b.a_2 group3 : filterGroups) {
	                ImageHolder filterThumbnail = new ImageHolder();
	                filterThumbnail.bitmap = thumbnailBmp;
	                filterThumbnail.filter = group3;
	                ImageLists.pendingHolders.add(filterThumbnail);
	            }
	            
	            // scale each thumbnail down, then run its filter group over it
	            for (ImageHolder filterThumbnail2 : ImageLists.pendingHolders) {
                    // getDimension returns a size in pixels as a float, already scaled for screen
                    // density; the value is the same on every pass of the loop.
                    float thumbnailSize = context.getResources().getDimension(R.dimen.thumbnail_size);
                    // The cast truncates, so a dimension of 120.75 gives 120 and a 120 by 120
                    // thumbnail.
                    int i = (int) thumbnailSize;
                    // Width and height are equal, so a 1600 by 900 source is squeezed into a
                    // square rather than cropped; false turns off bilinear filtering while
                    // scaling.
                    filterThumbnail2.bitmap = Bitmap.createScaledBitmap(filterThumbnail2.bitmap, i, i, false);
                    // The group's output replaces the scaled bitmap, and loadedHolders
                    // receives the same object, which is shared with pendingHolders.
                    filterThumbnail2.bitmap = filterThumbnail2.filter.a(filterThumbnail2.bitmap);
                    ImageLists.loadedHolders.add(filterThumbnail2);
	            }
	            
	            // The activity must implement FilterSelectionCallback, otherwise this cast throws
	            // ClassCastException.
	            RecyclerView.Adapter adapter = new ImageGridAdapter(ImageLists.loadedHolders, (FilterSelectionCallback) MainActivity.getActivity(activity));
	            // The list gets a new adapter on every run, and notifyDataSetChanged then asks it
	            // to rebind all items.
	            MainActivity.getThumbnailList(activity).setAdapter(adapter);            
	            adapter.notifyDataSetChanged();
	}

}
