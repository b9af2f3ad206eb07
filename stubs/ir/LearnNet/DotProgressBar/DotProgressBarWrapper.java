// Stand-in for LearnNet's DotProgressBar B4A library (ir.LearnNet.DotProgressBar), written from the app's calls:
// a plain view of a row of dots, one of which in turn takes the end colour while the others keep the start colour,
// moving on every animation time. The designer places it as a custom view.
package ir.LearnNet.DotProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

public class DotProgressBarWrapper extends ViewWrapper<DotProgressBarWrapper.Dots> {
	@Override
	protected Dots newView(Context context) {
		return new Dots(context);
	}

	public void setDotAmount(int amount) {
		getObject().amount = Math.max(1, amount);
		getObject().invalidate();
	}

	public void setStartColor(int color) {
		getObject().startColor = color;
		getObject().invalidate();
	}

	public void setEndColor(int color) {
		getObject().endColor = color;
		getObject().invalidate();
	}

	public void setAnimationTime(int milliseconds) {
		getObject().time = Math.max(16, milliseconds);
	}

	public static class Dots extends View {
		int amount = 5, startColor = 0xFFEEEEEE, endColor = 0xFF888888, time = 250, active;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Runnable step = new Runnable() {
			public void run() {
				active = (active + 1) % amount;
				invalidate();
				postDelayed(this, time);
			}
		};

		public Dots(Context context) {
			super(context);
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			postDelayed(step, time);
		}

		@Override
		protected void onDetachedFromWindow() {
			removeCallbacks(step);
			super.onDetachedFromWindow();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float cell = getWidth() / (float) amount, r = Math.min(cell, getHeight()) / 3f;
			for (int i = 0; i < amount; i++) {
				paint.setColor(i == active % amount ? endColor : startColor);
				canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, r, paint);
			}
		}
	}
}
