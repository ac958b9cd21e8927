// Stand-in for B4A Core's CanvasWrapper (with BitmapWrapper, RectWrapper): draws into a bitmap shown as a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
	private Canvas canvas;
	private View target;

	/** Draws on a new bitmap of the view's size (holding the view's current background), set as its background. */
	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
		int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			old.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
		target = view;
	}

	private Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	private void drawn() {
		target.invalidate();
	}

	/** Fills the whole bitmap with the color (Transparent clears it). */
	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
		drawn();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
		drawn();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
		drawn();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
		drawn();
	}

	/** Draws the text (size in sp) at x, y turned by degree around that point. */
	public void DrawTextRotated(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color,
			Paint.Align align, float degree) {
		Paint p = paint(color, true, 0);
		p.setTypeface(typeface);
		p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
				target.getResources().getDisplayMetrics()));
		p.setTextAlign(align);
		canvas.save();
		canvas.rotate(degree, x, y);
		canvas.drawText(text, x, y, p);
		canvas.restore();
		drawn();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads an image file; dir "AssetsDir" means the app's assets (names in lower case). */
		public void Initialize(String dir, String fileName) {
			try (InputStream in = "AssetsDir".equals(dir)
					? BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul))
					: new FileInputStream(new java.io.File(dir, fileName))) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap == null) {
					throw new RuntimeException("Error loading bitmap: " + fileName);
				}
				setObject(bitmap);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
