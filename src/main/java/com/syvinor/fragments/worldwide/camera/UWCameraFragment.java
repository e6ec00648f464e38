/*
 * Shows either a live camera preview or a gallery image, lays a selectable frame over it, and
 * shares a square framed copy. onViewCreated themes the header and buttons and loads the frames.
 * onResume then shows the camera when permission exists, or a permission prompt otherwise. A
 * captured or picked bitmap goes into the PhotoView, and the share button runs ShareTask.
 * ShareTask crops to the visible region, scales to the share size, centres the image on a black
 * square, draws the frame, writes a JPEG to the external cache and opens a share chooser.
 * captureMode, frameResId and customFrame are shared between these paths. Camera and storage
 * permission requests both use request code 455, and onRequestPermissionsResult tells them apart
 * by permission name.
 */
package com.syvinor.fragments.worldwide.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import b.i.f.ContextResources;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvinor.R;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.wonderkiln.camerakit.CameraKit;
import com.wonderkiln.camerakit.CameraView;

import shared.camera.results.PictureResult;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.FileUtils;
import unnamed.AppSession;
import unnamed.BaseActivity;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UWCameraFragment extends BaseFragment
{
	// Constants
	public static         String TAG                  = 	UWCameraFragment.class.getSimpleName();
	/**
	 * Request code sent with the gallery pick intent in onLibraryClick; onActivityResult only
	 * handles results carrying this value.
	 */
	public static         int    REQUEST_PICK_IMAGE   = 6587;

	// Members
	public int frameResId = R.mipmap.aw_camera_frame_1;
	/**
	 * A non-null value takes precedence over frameResId in onShareClick; setFrames clears it and
	 * loadFrames sets it to the first decoded file frame.
	 */
	public Drawable customFrame = null;
	/**
	 * Set to CAMERA by startCamera and to LIBRARY by every gallery or no-permission path; the
	 * resume logic reads it to avoid hiding an image already shown.
	 */
	public CaptureMode captureMode = CaptureMode.CAMERA;

	@BindView(R.id.camera_view           ) public CameraView mCameraView;
	@BindView(R.id.camera_enable_button  ) public Button mRequestCameraButton;
	@BindView(R.id.camera_share_button          ) public UWButton mShareButton;
	@BindView(R.id.camera_preview_view          ) public PhotoView mPreviewView;
	@BindView(R.id.camera_take_button) public UWImageButton mSnapPhotoButton;
	@BindView(R.id.camera_flip_button     ) public UWImageButton mCameraFlipButton;
	@BindView(R.id.camera_flash_button    ) public UWImageButton mCameraFlashButton;
	@BindView(R.id.from_library_button        ) public UWImageButton mFromLibraryButton;
	@BindView(R.id.camera_frame_holder   ) public LinearLayout mFrameHolder;
	@BindView(R.id.camera_frame_view      ) public ImageView mFrameView;
	@BindView(R.id.header_image_view      ) public ImageView mHeaderImageView;
	@BindView(R.id.header_title_view      ) public AppCompatTextView mHeaderTitleView;
	@BindView(R.id.header_container)           public RelativeLayout mHeaderLayout;

	/**
	 * Stores the id in the arguments under the "uniqueId" key; the rest of the fragment never
	 * reads it back.
	 */
	public static Fragment newInstance(int uniqueId)
	{
		Fragment fragment = new UWCameraFragment();
		Bundle args = new Bundle();
		args.putInt("uniqueId", uniqueId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The result arrives in onRequestPermissionsResult, which starts the camera if the permission
	 * is granted.
	 */
	@OnClick(R.id.camera_enable_button) public void onRequestCameraClick()
	{
		DeviceUtils.requestPermissions(this,
					  new String[]{Manifest.permission.CAMERA},
					  455);
	}

	/**
	 * Frames come from a per-event folder of PNG files when one exists, otherwise from the
	 * built-in default frame. For example, a folder holding a.png, b.png and notes.txt gives two
	 * frame buttons, and the first decoded drawable becomes customFrame. If every PNG fails to
	 * decode, setFrames is never called and the previous frames stay.
	 */
	public final void loadFrames()
	{
		// Add frames for the active event
		UWEvent activeEvent = AppSession.getInstance().getActiveEvent();

		// Without an event or an attached context nothing is reset, so the frame strip keeps its
		// current contents.
		if ((activeEvent == null) || (getContext() == null)) return;

		// Look in the file system for property frames
		File filterDir = new File(Environment.getExternalStorageDirectory(),
								  "Android/data/com.syvinor/Filters/" + activeEvent.get(UWEvent.Key.CODE) );

		// No filter directory, use the default frame
		if (!filterDir.exists())
		{
			setFrames(ContextResources.d(getContext(), R.mipmap.aw_camera_frame_1));
			return;
		}

		// Collect the PNG frames
		File[] pngFiles = filterDir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				// Only filters by name; whether a file really is an image is decided by the decode
				// step below.
				return pathname.getPath().contains(".png");
			}
		});

		if (pngFiles != null && pngFiles.length > 0)
		{
			ArrayList<Drawable> drawables = new ArrayList<>();

			for (File f : pngFiles)
			{
				// Add the drawable, skip unreadable files
				try
				{
					// createFromPath returns null for unreadable data, and OutOfMemoryError is
					// caught so one oversized file does not stop the rest from loading.
					Drawable d = BitmapDrawable.createFromPath(f.getPath());
					if (d != null) drawables.add(d);
				}
				catch (Exception | OutOfMemoryError ex)
				{
				}
			}

			if (drawables.size() > 0)
			{
				Drawable[] array = drawables.toArray(new Drawable[]{});
				setFrames(array);
				// Must follow setFrames, because setFrames clears customFrame; reversing the order
				// would share with the resource frame instead.
				customFrame = array[0];
			}
		}
		else
		{
			setFrames(ContextResources.d(getContext(), R.mipmap.aw_camera_frame_1));
		}
	}
	
	/**
	 * Needs at least one drawable, because drawables[0] throws on an empty array. The first
	 * drawable becomes the overlay, and each drawable gets a square button in the holder.
	 * frameResId is not reset here, so it keeps its last value.
	 */
	public final void setFrames(Drawable... drawables)
	{
		// Reset
		mFrameHolder.removeAllViews();
		customFrame = null;

		// First frame become background
		mFrameView.setImageDrawable(drawables[0]);

		// Create a button for each frame
		for (Drawable d : drawables)
		{
			// Size the frame button
			int dimensions = getResources().getDimensionPixelSize(R.dimen.camera_filter_size);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimensions, dimensions);
			lp.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.camera_filter_margin));

			// Render the filter
			UWImageButton imgButton = new UWImageButton(getContext(), null);
			imgButton.setLayoutParams(lp);
			imgButton.setImageDrawable(d);
			imgButton.setBackgroundColor(Color.BLACK);
			imgButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Tagging with the Drawable itself sends the click down selectFrame's Drawable branch,
			// which makes it the custom frame.
			imgButton.setTag(d);
			imgButton.setOnClickListener(v -> selectFrame((UWImageButton) v));
			mFrameHolder.addView(imgButton);
		}

	}

	/**
	 * Restores the action bar that onResume hid, so the host looks normal while this fragment is
	 * paused.
	 */
	@Override
	public void onPause()
	{
		super.onPause();

		// Reset the host's action bar
		stopHostCamera();

		if (mCameraView != null)
		{
			// Release resources
			mCameraView.d();
		}

	}

	/**
	 * Posts to the main looper so the view changes run on the UI thread whatever thread delivers
	 * the result. A null bitmap leaves the preview and button unchanged.
	 */
	public void onPhotoTaken(UWImageButton button, PictureResult result)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			Bitmap bitmap;

			if ((bitmap = result.getBitmap()) != null)
			{
				// Show the captured photo
				showCapturedPhoto(bitmap);

				// Switch the button to retake
				button.setSelected(true);
				button.setImageResource(R.drawable.ic_button_camera_retake_91dp);
			}

		});
	}

	/**
	 * A String tag is looked up as a mipmap name and a Drawable tag becomes the custom frame.
	 * Reloading the frames resets customFrame, and after a pick the custom frame wins at share
	 * time.
	 */
	public void selectFrame(UWImageButton imageButton)
	{
		// The overlay updates before the context check, so the visible frame changes even if the
		// fragment is detaching.
		mFrameView.setImageDrawable(imageButton.getDrawable());

		if (imageButton.getTag() != null)
		{
			mFrameView.setTag(imageButton.getTag());
		}

		if (getContext() == null) return;

		// Get the identifier
		if (imageButton.getTag() instanceof String)
		{
			String frameFileName = (String) imageButton.getTag();
			// getIdentifier returns 0 for an unknown name; the guard then keeps the previous
			// frameResId.
			int identifier       = getResources().getIdentifier(frameFileName, "mipmap", getContext().getPackageName());

			if (identifier != 0)
			{
				frameResId = identifier;
			}
		}
		else if (imageButton.getTag() instanceof Drawable)
		{
			// A custom frame?
			customFrame = (Drawable)imageButton.getTag();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// The index i pairs each permissions entry with grantResults at the same position.
		if (requestCode == 455)
		{
			boolean didCamera = false;
			int i = 0;

			for (String permission : permissions)
			{
				if (permission.equals(Manifest.permission.CAMERA))
				{
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
					{
						startCamera();
						didCamera = true;
					}
				}

				if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
				{
					// didCamera only suppresses this when CAMERA appears earlier in the array, so
					// a camera grant earlier in the same result wins over reopening the gallery.
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED && !didCamera)
					{
						// Re-enters onLibraryClick, which now passes its permission check and
						// opens the picker.
						mFromLibraryButton.performClick();
					}
				}

				i++;
			}

		}
	}

	/**
	 * Allows zoom from 1x to 3x so the user can choose the region; ShareTask later crops to what
	 * the PhotoView displays.
	 */
	public final void showLibraryImage(Bitmap bitmap)
	{
		// Mode...
		captureMode = CaptureMode.LIBRARY;

		mRequestCameraButton.setVisibility(View.GONE);
		mRequestCameraButton.setAlpha(0.0f);
		mRequestCameraButton.setEnabled(false);

		BitmapDrawable photoDrawable = new BitmapDrawable(getResources(), bitmap);
		mPreviewView.setImageDrawable(photoDrawable);
		mPreviewView.setVisibility(View.VISIBLE);
		mPreviewView.setZoomable(true);
		mPreviewView.setMinimumScale(1.0f);
		mPreviewView.setMaximumScale(3.0f);
		mShareButton.setEnabled(true);
		mShareButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Any facing other than back, front included, switches to back.
	 */
	@OnClick(R.id.camera_flip_button) public void onCameraFlipClick()
	{
		if (mCameraView == null) return;

		if (mCameraView.getFacing() == CameraKit.Constants.FACING_BACK)
		{
			mCameraView.setFacing(CameraKit.Constants.FACING_FRONT);
		}
		else
		{
			mCameraView.setFacing(CameraKit.Constants.FACING_BACK);
		}

	}

	/**
	 * Without read permission, shows a message whose action requests it with code 455. On a grant,
	 * onRequestPermissionsResult clicks this button again.
	 */
	@OnClick(R.id.from_library_button) public void onLibraryClick()
	{
		// Do we have permission?
		if (!DeviceUtils.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE))
		{
			BaseActivity.showMessage(getView(), null,
					getString(R.string.note_camera_no_read_permission),
					getString(R.string.camera_button_give_permission),
					(v) -> DeviceUtils.requestPermissions(this,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
					455), null);

			return;
		}

		// Stop the camera (if showing)
		if (mCameraView != null)
		{
			mCameraView.d();
		}

		// Mode of capture
		captureMode = CaptureMode.LIBRARY;
		// The share button's enabled state is left as it is; showLibraryImage enables it once the
		// bitmap arrives.
		mShareButton.setVisibility(View.VISIBLE);
		mRequestCameraButton.setVisibility(View.GONE);

		// Open the gallery
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * Only a BitmapDrawable in the preview can be shared. If frameResId is 0 and there is no
	 * custom frame, neither branch runs and nothing happens.
	 */
	@OnClick(R.id.camera_share_button) public void onShareClick()
	{
		if ((getContext() == null) || (mPreviewView == null) || !(mPreviewView.getDrawable() instanceof BitmapDrawable)) return;

		// Get the bitmap
		BitmapDrawable capturedPhotoDrawable = (BitmapDrawable) mPreviewView.getDrawable();

		if (capturedPhotoDrawable == null || capturedPhotoDrawable.getBitmap() == null) return;

		// Render with the resource frame unless a custom frame was picked
		if ((frameResId != 0) && (customFrame == null))
		{
			ShareTask task = new ShareTask(getContext(), mPreviewView, frameResId);
			task.execute(capturedPhotoDrawable.getBitmap());
		}
		else if (customFrame != null)
		{
			ShareTask task = new ShareTask(getContext(), mPreviewView, customFrame);
			task.execute(capturedPhotoDrawable.getBitmap());
		}

	}

	/**
	 * Untyped AsyncTask: params[0] must be a Bitmap, and the result is a Bitmap or null. Context
	 * and view are held weakly, so a finished fragment is not kept in memory by the task.
	 */
	public static class ShareTask extends AsyncTask
	{
		public int       frameResId = R.mipmap.aw_camera_frame_1;
		public Drawable  frameDrawable;
		public WeakReference<Context>   contextRef;
		public WeakReference<PhotoView> viewRef;

		/**
		 * frameDrawable stays null, so renderShareImage decodes this resource id.
		 */
		public ShareTask(Context context, PhotoView view, int frameResId)
		{
			contextRef = new WeakReference<>(context);
			viewRef    = new WeakReference<>(view);
			this.frameResId = frameResId;
		}

		/**
		 * frameResId keeps its field default, but a non-null frameDrawable makes renderShareImage
		 * ignore it.
		 */
		public ShareTask(Context context, PhotoView view, Drawable frameDrawable)
		{
			contextRef   = new WeakReference<>(context);
			viewRef      = new WeakReference<>(view);
			this.frameDrawable = frameDrawable;
		}

		@Override public void onPreExecute()
		{
		}

		/**
		 * Returns a square bitmap, networkSize on each side, or null when the context or view is
		 * gone, the crop is empty, or an error occurs. It maps the PhotoView's displayed region
		 * back into photo pixels, crops, scales and draws the frame.
		 */
		public Bitmap renderShareImage(Bitmap capturedPhoto)
		{
			// Validity check
			if ((contextRef == null) || (contextRef.get() == null) ||
				(viewRef == null)    || (viewRef.get() == null)) return null;

			Context context   = contextRef.get();
			PhotoView view    = viewRef.get();

			// Network size for share
			int networkSize =  context.getResources().getDimensionPixelSize(R.dimen.camera_share_size);

			// Free memory before getting started
			System.gc();
			System.runFinalization();

			// Rotate the photo bitmap
			float degrees = view.getRotation();
			Matrix mtx    = new Matrix();
			mtx.setRotate(degrees);
			// Used only to get the rotated dimensions for imageRect; the actual crop below reads
			// capturedPhoto with the same matrix.
			Bitmap rotatedPhoto = Bitmap.createBitmap(capturedPhoto, 0, 0, capturedPhoto.getWidth(), capturedPhoto.getHeight(), mtx, true);

			// Set the rect
			Rect imageRect = new Rect(0, 0, rotatedPhoto.getWidth(), rotatedPhoto.getHeight());

			//  Determine scale
			RectF r = view.getDisplayRect();
			System.gc();
			System.runFinalization();
			Rect visibleRect = new Rect();
			view.getLocalVisibleRect(visibleRect);
			r.bottom = visibleRect.height();
			r.right = visibleRect.width();
			float scale = view.getScale();
			// Chooses the fitting axis: a photo relatively wider than the view fits by width. For
			// example, a 4000x3000 photo in a 1000x1000 view at scale 1 gives (4000/1000)/1 = 4,
			// so zoom is 0.25 and one view pixel covers four photo pixels.
			float scaleDivisor = !(((float)imageRect.width() / (float)imageRect.height()) > ((float)view.getWidth() / (float)view.getHeight())) ?
					((float)imageRect.height()/(float)view.getHeight()) / scale
					:
					((float)imageRect.width()/(float)view.getWidth()) / scale;
			float zoom = 1.f / scaleDivisor;

			// Shift out the top and left
			r.left = -r.left / zoom;
			r.top  = -r.top / zoom;
			r.right = (r.left + view.getWidth() / zoom);
			r.bottom = (r.top + view.getHeight() / zoom);

			// Clamps a negative origin to 0 and shrinks the far edge by the same amount. In the
			// example, bottom becomes 3000 and top 0, giving a crop of the whole 4000x3000 photo.
			if (r.top < 0)
			{
				r.bottom -= Math.abs(r.top);
				r.top = 0;
			}

			if (r.left < 0)
			{
				r.right -= Math.abs(r.left);
				r.left   = 0;
			}

			// Crop to the visible rect of the view
			int x = (int) r.left;
			int y = (int) r.top;
			int height = (int) r.height();
			int width = (int) r.width();

			// Attempt to create the bitmap of the render
			try
			{
				// Get the bitmap of the displayed image rect
				Bitmap croppedBitmap = Bitmap.createBitmap(capturedPhoto, x , y , width, height, mtx, true);

				// Clean up
				System.gc();
				System.runFinalization();

				// Set dimension hints (if beyond dimensions)
				if ((croppedBitmap.getWidth()  > networkSize) || (croppedBitmap.getWidth()  > networkSize))
				{
					// Determine flex
					if (croppedBitmap.getHeight() > croppedBitmap.getWidth())
					{
						// Handle portrait
						float ratio = (float) croppedBitmap.getWidth()/(float) croppedBitmap.getHeight();
						// Portrait: height takes networkSize and width keeps the aspect ratio.
						height = networkSize;
						width = (int) ((float)networkSize * ratio);

					}
					else
					{
						// Landscape
						float ratio = (float) croppedBitmap.getHeight()/(float) croppedBitmap.getWidth();
						// Landscape or square: width takes networkSize. For example, with a
						// networkSize of 1080, a 4000x3000 crop becomes 1080x810.
						height = (int) ((float)networkSize * ratio);
						width = networkSize;
					}

				}
				else
				{
					// Keep the cropped size
					width = croppedBitmap.getWidth();
					height = croppedBitmap.getHeight();
				}

				// Verify Dimensions
				if (width <= 0 || height <= 0)
				{
					// Error, exit out
					return null;
				}

				// Fit the longer side to the share size
				String auto = null;

				// Fits the longer side to networkSize whatever the crop size, so small crops are
				// scaled up too. For example, 600x400 becomes 1080x720. A square crop leaves auto
				// null and keeps its size.
				if (height < width)
				{
					auto = "width";
				}
				else if (width < height)
				{
					auto = "height";
				}

				//  Handle scaling
				if (auto != null)
				{
					if (auto.equalsIgnoreCase("height"))
					{
						float ratio = (float) croppedBitmap.getWidth()/(float) croppedBitmap.getHeight();
						height = networkSize;
						width =  (int) ((float)networkSize * ratio);
					}
					else if (auto.equalsIgnoreCase("width"))
					{
						float ratio = (float) croppedBitmap.getHeight()/(float) croppedBitmap.getWidth();
						height = (int) ((float)networkSize * ratio);
						width = networkSize;
					}

				}

				// Don't allow images smaller than we need, though
				if (width < networkSize && height < networkSize)
				{
					width = height = networkSize;
				}

				// Render
				croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, width, height, false);

				// Center the cropped bitmap
				Bitmap baseBitmap  = Bitmap.createBitmap(networkSize, networkSize, Bitmap.Config.RGB_565);
				int    leftOffset  = baseBitmap.getWidth()/2  - croppedBitmap.getWidth()/2;
				int    topOffset   = baseBitmap.getHeight()/2 - croppedBitmap.getHeight()/2;
				Canvas canvas      = new Canvas(baseBitmap);
				canvas.drawColor(Color.BLACK);
				canvas.drawBitmap(croppedBitmap, leftOffset, topOffset, null);

				// Render
				Bitmap frameableImage;
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inScaled false decodes the frame at its stored pixel size, not density-scaled;
				// it is then stretched to the square anyway.
				options.inScaled = false;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;

				// Scale and show the frame image
				if (frameDrawable == null)
				{
					frameableImage = BitmapFactory.decodeResource(context.getResources(), frameResId, options);
				}
				else if (frameDrawable instanceof  BitmapDrawable)
				{
					BitmapDrawable frameBitmapDrawable = (BitmapDrawable) frameDrawable;
					frameableImage = frameBitmapDrawable.getBitmap();
				}
				else
				{
					// Unsupported frame drawable, skip the frame
					frameableImage = null;
				}

				// Show and resize frame
				if (frameableImage != null)
				{
					frameableImage = Bitmap.createScaledBitmap(frameableImage, baseBitmap.getWidth(), baseBitmap.getHeight(), true);

					// Draw the final scaled frame
					canvas.drawBitmap(frameableImage, 0f, 0f, null);
				}

				// Return the image
				return baseBitmap;
			}
			catch (OutOfMemoryError o)
			{
				o.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return null;
		}

		@Override
		public Object doInBackground(Object[] params)
		{
			// Safety block
			try
			{
				// Render the share image
				Bitmap capturedPhoto = (Bitmap) params[0];
				// Any failure is logged and yields null.
				return renderShareImage(capturedPhoto);
			}
			catch (OutOfMemoryError o)
			{
				o.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Runs on the main thread once rendering finishes. It writes a quality-100 JPEG into the
		 * external cache under "camera" and shares it through FileProvider. Nothing happens if the
		 * bitmap is null or the context has been collected.
		 */
		@Override public void onPostExecute(Object o)
		{
			Bitmap bitmap = (Bitmap)o;

			if (bitmap != null && contextRef != null && contextRef.get() != null)
			{

					// Before KitKat, writing to the external cache needs the storage permission
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT &&
						!DeviceUtils.hasPermission(contextRef.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
					{
						return;
					}

					File jpgFile = null;
					FileOutputStream fileOutputStream = null;

					try
					{
							// Write to the external cache directory
							File localDirectory = new File(contextRef.get().getExternalCacheDir(), "camera");

							if (!localDirectory.exists())
							{
								// If the folder cannot be created, the share is abandoned before
								// any file is written.
								if (!localDirectory.mkdirs())
								{
									return;
								}
							}

							File outputFile = new File(localDirectory, FileUtils.buildFileName("camera_share_result") + ".jpeg");
							fileOutputStream = new FileOutputStream(outputFile);

							// Compress
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

							// Only share a file that was written
							jpgFile = outputFile;
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					finally
					{
							// Closed in finally so the stream is released even when compress
							// throws; close errors are ignored.
							if (fileOutputStream != null)
							{
								try { fileOutputStream.close(); }
								catch (Throwable t) {}
							}
					}

					// Success, send intent
					if (jpgFile != null)
					{
						try
						{
							// The authority must match a provider declared in the manifest whose
							// paths cover the cache folder; otherwise getUriForFile throws
							// IllegalArgumentException, which is caught below.
							Uri uri = FileProvider.getUriForFile(contextRef.get(),
									"com.syvinor.uwcore.provider", jpgFile);

							if (uri != null)
							{
								Intent intent = new Intent(Intent.ACTION_SEND);
								intent.setType("image/jpeg");

								// Add subject Here
								intent.putExtra(Intent.EXTRA_TITLE, "Example Events");

								// Add the URI to the Intent.
								intent.putExtra(Intent.EXTRA_STREAM, uri);

								// Start the chooser
								contextRef.get().startActivity(
										Intent.createChooser(intent, "Share"));
							}
						}
					catch (IllegalArgumentException i)
					{
						i.printStackTrace();
					}

				}

			}

		}

	}

	/**
	 * Reloading rebuilds the strip and resets customFrame, so a custom frame picked earlier is
	 * dropped when the event updates.
	 */
	@Override public void onEventUpdated() { loadFrames(); }

	@Override public void onEventChanged() { loadFrames(); }

	/**
	 * Runs after the views are bound, which loadFrames needs because setFrames writes into
	 * mFrameHolder. The header is built as a nine-patch from the theme's drawable and the
	 * dimension resources. A tertiary colour of 0 is treated as unset.
	 */
	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		// Set the header
		Drawable drawable = UWThemeManager.getInstance().getActiveTheme().getHeader();

		if (drawable != null)
		{
			HeaderDrawableBuilder builder = new HeaderDrawableBuilder(getResources());
			builder.setDrawable(drawable);
			builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
			builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
			builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
			NinePatchDrawable headerDrawable = builder.build();
			mHeaderImageView.setImageDrawable(headerDrawable);

			// Tint the title with the theme's tertiary color
			int tertiaryColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();

			if (tertiaryColor != 0)
			{
				mHeaderTitleView.setTextColor(tertiaryColor);
			}

		}

		// Set any button tints
		ColorStateList tintStates = ColorStateList.valueOf(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor());
		mShareButton.setBackgroundTintList(tintStates);
		mSnapPhotoButton.setImageTintList(tintStates);
		mCameraFlipButton.setImageTintList(tintStates);
		mCameraFlashButton.setImageTintList(tintStates);
		mFromLibraryButton.setImageTintList(tintStates);

		// Hydrate the filters
		loadFrames();
	}

	/**
	 * Switches the UI to camera mode before the camera call, so if that call throws, the exception
	 * is only logged and the controls stay visible.
	 */
	public final void startCamera()
	{
		captureMode = CaptureMode.CAMERA;
		mCameraView.setVisibility(View.VISIBLE);
		mRequestCameraButton.setVisibility(View.GONE);
		mCameraFlipButton.setVisibility(View.VISIBLE);
		mCameraFlashButton.setVisibility(View.VISIBLE);
		mSnapPhotoButton.setVisibility(View.VISIBLE);
		mShareButton.setVisibility(View.GONE);
		mCameraView.setCropOutput(true);

		try
		{
			mCameraView.c();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Matches the permission branch of onResume; it runs after a cancelled gallery pick, so the
	 * camera returns when permission exists.
	 */
	public final void showLibraryView()
	{
		if (getContext() == null) return;

		if (DeviceUtils.hasPermission(getContext(), Manifest.permission.CAMERA))
		{
			startCamera();
		}
		else
		{
			// If we're already showing the preview view stop
			if (captureMode == CaptureMode.LIBRARY && mPreviewView.getVisibility() == View.VISIBLE) return;

			captureMode = CaptureMode.LIBRARY;
			mCameraView.setVisibility(View.GONE);
			mRequestCameraButton.setVisibility(View.VISIBLE);
			mSnapPhotoButton.setVisibility(View.GONE);
			mCameraFlashButton.setVisibility(View.GONE);
			mCameraFlipButton.setVisibility(View.GONE);
			mShareButton.setVisibility(View.VISIBLE);
			mShareButton.setEnabled(false);
		}

	}

	/**
	 * Hides the host's action bar while this fragment is visible; stopHostCamera shows it again on
	 * pause and destroy.
	 */
	@Override public void onResume()
	{
		super.onResume();

		// Get said host
		if (getActivity() != null && getActivity() instanceof AppCompatActivity)
		{
			AppCompatActivity host = (AppCompatActivity) getActivity();
			if (host.getSupportActionBar() != null) host.getSupportActionBar().hide();
		}

		if (getContext() == null) return;

		if (DeviceUtils.hasPermission(getContext(), Manifest.permission.CAMERA))
		{
			startCamera();
		}
		else
		{
			// If we're already showing the preview view stop
			if (captureMode == CaptureMode.LIBRARY && mPreviewView.getVisibility() == View.VISIBLE) return;

			captureMode = CaptureMode.LIBRARY;
			mCameraView.setVisibility(View.GONE);
			mRequestCameraButton.setVisibility(View.VISIBLE);
			mSnapPhotoButton.setVisibility(View.GONE);
			mCameraFlashButton.setVisibility(View.GONE);
			mCameraFlipButton.setVisibility(View.GONE);
			mShareButton.setVisibility(View.VISIBLE);
			mShareButton.setEnabled(false);
		}

	}

	/**
	 * Zoom is disabled for camera photos, so the display rect stays at the fitted position and
	 * ShareTask crops to the visible area.
	 */
	public final void showCapturedPhoto(Bitmap photo)
	{
		// Stop the CameraView
		mCameraView.d();

		BitmapDrawable photoDrawable = new BitmapDrawable(getResources(), photo);
		mPreviewView.setImageDrawable(photoDrawable);
		mPreviewView.setVisibility(View.VISIBLE);
		mPreviewView.setZoomable(false);
		mShareButton.setEnabled(true);
		mShareButton.setVisibility(View.VISIBLE);
	}

	@Override public void onStop()
	{
		super.onStop();

		if (mCameraView != null)
		{
			// Release resources
			mCameraView.d();
		}

	}

	/**
	 * Shows the action bar again in case the fragment is destroyed without a matching pause.
	 */
	@Override public void onDestroy()
	{
		super.onDestroy();

		// Reset the host's action bar
		stopHostCamera();
	}

	/**
	 * Does not touch the camera view; it only shows the AppCompat host's support action bar if
	 * there is one.
	 */
	public final void stopHostCamera()
	{
		if (getActivity() != null && getActivity() instanceof AppCompatActivity)
		{
			AppCompatActivity host = (AppCompatActivity) getActivity();
			if (host.getSupportActionBar() != null) host.getSupportActionBar().show();
		}

	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Set before delegating so the base onCreateView has this layout id when it runs.
		layoutResId = R.layout.fragment_camera;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == REQUEST_PICK_IMAGE)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				Bitmap bitmap;
				// Decoding happens synchronously on the calling thread; only the UI update is
				// posted.
				Uri uri = data.getData();

				try
				{
					if (getActivity() != null)
					{
						// Load the library image
						bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
						new Handler(Looper.getMainLooper()).post(()->
								showLibraryImage(bitmap));
					}

				}
				catch (IOException i)
				{
					i.printStackTrace();
				}
				catch (OutOfMemoryError o)
				{
					o.printStackTrace();
				}
				catch (NullPointerException n)
				{
					n.printStackTrace();
				}

			}
			else if (resultCode == Activity.RESULT_CANCELED)
			{
				// Selecting an image was cancelled
				new Handler(Looper.getMainLooper()).post(this::showLibraryView);
			}

		}
	}

	/**
	 * CAMERA means the live preview drives the UI; LIBRARY covers both gallery images and the
	 * no-permission prompt.
	 */
	public enum CaptureMode { CAMERA, LIBRARY }
}
