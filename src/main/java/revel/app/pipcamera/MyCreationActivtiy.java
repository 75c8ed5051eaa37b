/*
 * Shows every file in the PipCamera folder on external storage as a thumbnail grid, with a
 * Facebook Audience Network banner. loadCreations fills creations with absolute paths.
 * CreationAdapter reads that list for its count and for each cell, loads the image with Picasso
 * and gives each cell a CreationClickListener carrying its position. showDeleteDialog builds a
 * dialog previewing one image with delete, send and cancel buttons. The static showDeleteDialogFor
 * and getAdapter give outside callers access to that dialog and to the adapter.
 */
package revel.app.pipcamera;

import a.b.i.a.l;
import a.b.i.a.m;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertController;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

import app.picker.AdUnitIds;
import app.picker.BackPressClickListener;
import app.picker.CreationClickListener;
import app.picker.DeleteFileDialogListener;
import app.picker.DismissDialogListener;
import app.picker.SendClickListener;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivtiy extends m {
	public GridView imageGrid;
	public AdView bannerAd;
	public MyCreationActivtiy.CreationAdapter adapter;
	public ImageView backButton;
	/**
	 * Absolute paths in the order listFiles returns them; grid positions index straight into this
	 * list.
	 */
	public ArrayList<String> creations = new ArrayList<String>();
	/**
	 * Raw folder listing, left null when the folder is absent or cannot be read.
	 */
	public File[] files;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);

		bannerAd = new AdView(this, AdUnitIds.fbBannerAdId, AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container
		LinearLayout adContainer = findViewById(R.id.banner_container);

		// Add the ad view to your activity layout
		adContainer.addView(bannerAd);

		// Request an ad
		bannerAd.loadAd();
	    backButton = findViewById(R.id.back2);
	    backButton.setOnClickListener(new BackPressClickListener(this));
	    // Paths are loaded before the adapter is attached, so its first count already covers every
	    // file.
	    loadCreations();
	    imageGrid = findViewById(R.id.PhoneImageGrid);
	    this.adapter = new MyCreationActivtiy.CreationAdapter();
	    imageGrid.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
        // An empty folder leaves the grid blank, so a toast says so.
        if(this.creations.size() == 0){
	    	Toast.makeText(getApplicationContext(),"No Creation Image", Toast.LENGTH_LONG).show();
	    }
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onDestroy() {
		// Destroyed before super.onDestroy so the banner releases its resources along with the
		// screen.
		bannerAd.destroy();
		super.onDestroy();
	}
	
/**
 * Caches the thumbnail view on each inflated cell so recycled cells skip findViewById.
 */
class ViewHolder {
	public ImageView thumbView;
}

public class CreationAdapter extends BaseAdapter{
	public LayoutInflater inflater;
	public MyCreationActivtiy activity = MyCreationActivtiy.this;
	public CreationAdapter() {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return creations.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the path; callers read creations for the path.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyCreationActivtiy.ViewHolder holder;
		// A recycled cell reuses its holder; only a new cell is inflated and tagged.
		if(convertView == null) {
			holder = new MyCreationActivtiy.ViewHolder();
			convertView = inflater.inflate(R.layout.gelleryitem , null);
			holder.thumbView = convertView.findViewById(R.id.thumbImage);
			convertView.setTag(holder);
		}else {
			holder = (MyCreationActivtiy.ViewHolder) convertView.getTag();
		}
		
		Uri path = Uri.fromFile(new File(creations.get(position)));
		Picasso.with(MyCreationActivtiy.this).load(path).into(holder.thumbView, null);
	    // A fresh listener per bind keeps a recycled cell pointing at its current position.
	    convertView.setOnClickListener(new CreationClickListener(this, position));
	    return convertView;
	}
}
public static void showDeleteDialogFor(MyCreationActivtiy activity, Uri fileUri, int selectedPosition, File file) {
	activity.showDeleteDialog(fileUri, selectedPosition, file);
}

public static MyCreationActivtiy.CreationAdapter getAdapter(MyCreationActivtiy activity) {
	return activity.adapter;
}

/**
 * 
 * @param fileUri
 * @param selectedPosition
 * @param file
 */
public final void showDeleteDialog(Uri fileUri, int selectedPosition, File file) {
	
	 l.a_2 builder = new l.a_2(this);
     LayoutInflater inflater = LayoutInflater.from(this);
     View dialogLayout = inflater.inflate(R.layout.simple, null);

     ImageView imageView = dialogLayout.findViewById(R.id.dialog_imageview);
     // Picasso fills the preview asynchronously, so the dialog can be shown before the image
     // arrives.
     Picasso.with(this).load(fileUri).into(imageView, null);

     // Use the inflated layout as the dialog's content view
     AlertController.a_2 params = builder.a_5;
     params.z = dialogLayout;
     params.y = 0;
     params.E = false;
     
     // Delete
     params.i = "Delete!";
     params.k = new DeleteFileDialogListener(this, fileUri, file, selectedPosition);
     
     //Send
     params.l = "send";
     params.n = new SendClickListener(this, fileUri);
     
     // Cancel Dialog
     params.o = "Cancel";
     params.q = new DismissDialogListener(this);
     
     // Create Dialog
     Dialog deleteDialog = builder.a();
     deleteDialog.show();
	
}

/**
 * Reads every entry in the PipCamera folder on external storage; if it is not a directory, or it
 * cannot be listed, the list stays empty and files stays null.
 */
public void loadCreations(){
	// Cleared first so a missing folder leaves files null.
	files = null;
	File file = new File(Environment.getExternalStorageDirectory() +"/PipCamera");
	if(file.isDirectory()){
		files = file.listFiles();
		// The null check covers listFiles returning null when the directory cannot be listed.
		for(int i=0; files != null && i<files.length; i++){
			creations.add(files[i].getAbsolutePath());
		}
	}
}
}
