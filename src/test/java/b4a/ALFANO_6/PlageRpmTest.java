package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class PlageRpmTest extends B4ATest {
	/** Best laps of the sessions B4ATest.analyse writes (51.8 s, 51.5 s, a sample every 100 ms): {samples, rpm offset}. */
	private static final int[][] BEST = {{519, 0}, {516, 500}};

	@Test
	public void showsPerSessionTheAcceleratingTimeInEachThousandRpmRange() throws Exception {
		plagerpm p = analyse(4, plagerpm.class);
		assertBars(p, 1000);
	}

	@Test
	public void otherIntervalRecountsTheRangesAndFullScaleStretchesTheLongestBar() throws Exception {
		plagerpm p = analyse(4, plagerpm.class);
		p._buttonreglageplagerpm.getObject().performClick();
		idle();
		chooseItem(1);
		double max = assertBars(p, 500);
		// The bars end 70 dip before the right edge of the scroll view.
		int end = p._scrollviewrpm.getWidth() - Common.DipToCurrent(70);
		for (int full = 1; full >= 0; full--) { // full scale, then back to 100 %
			p._buttonpleineechelle.getObject().performClick();
			idle();
			BALayout.LayoutParams longest = children(p).stream() // the bars: labels with no text and no range tag
					.filter(v -> ((TextView) v).getText().length() == 0 && !(v.getTag() instanceof Integer))
					.map(v -> (BALayout.LayoutParams) v.getLayoutParams()).max((a, b) -> a.width - b.width).get();
			// At full scale the longest bar reaches the end. At 100 % its length is its share of
			// the space from its left, so max % of it.
			assertEquals(full == 1 ? end : longest.left + (end - longest.left) * max / 100, longest.left + longest.width, max);
		}
	}

	@Test
	public void chosenRangeColoursItsAcceleratingSamplesOnTheTraceAndTheRestInTheChosenColour() throws Exception {
		plagerpm p = analyse(4, plagerpm.class);
		List<double[]> lines = new ArrayList<>();
		// Records each line's colour and width, leaving the rest of the canvas unused.
		p._canvas_trace_circuit = new CanvasWrapper() {
			@Override
			public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
				lines.add(new double[]{color, strokeWidth}); // recorded only: the test reads the lines, not the pixels
			}
		};
		View range = children(p).stream() // the touch zone of 10001 - 11000
				.filter(v -> Integer.valueOf(10 - plagerpm._offset).equals(v.getTag())).findFirst().get();
		range.performClick();
		// Before any choice, the samples outside the range are DarkGray and lines are 3 wide.
		assertTrace(lines, 10, Colors.DarkGray, 3);
		p._buttondipplagerpm.getObject().performClick();
		idle();
		chooseItem(4);
		assertTrace(lines, 10, Colors.DarkGray, 5);
		answerNextDialog(d -> {
			((SeekBar) d.getWindow().getDecorView().findViewWithTag("B")).setProgress(255);
			d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		});
		p._buttoncolorplagerpm.getObject().performClick();
		assertTrace(lines, 10, Colors.ARGB(170, 0x44, 0x44, 255), 5);
		// A second click on the chosen range drops the choice. The lines go back to green, red or
		// yellow by slope and stay 5 wide.
		range.performClick();
		assertTrace(lines, -1, 0, 5);
	}

	/** Range labels from the lowest to the highest range reached, then each session's share and time in each. */
	private static double assertBars(plagerpm p, int interval) {
		int[][] t = {accelerating(0, interval), accelerating(1, interval)};
		List<String> ranges = new ArrayList<>(), values = new ArrayList<>();
		int lo = -1, hi = 0;
		double max = 0;
		for (int k = 0; k < 100; k++) {
			// Range k covers k × interval + 1 to (k + 1) × interval, e.g. k = 10 at 1000 gives
			// "10001 - 11000".
			ranges.add((k * interval + 1) + "\n - \n" + (k + 1) * interval);
			for (int[] s : t) {
				if (s[k] > 0) {
					// Share of the accelerating time, then the time as seconds''hundredths: 570
					// gives "05''70".
					values.add(String.format(Locale.US, "%.2f%% (%02d''%02d)", s[k] * 100.0 / s[100], s[k] / 100, s[k] % 100));
					// Labels run from the first range either session reaches to the last, with
					// empty ranges in between kept.
					lo = lo < 0 ? k : lo;
					hi = k;
					max = Math.max(max, s[k] * 100.0 / s[100]);
				}
			}
		}
		List<String> expected = new ArrayList<>(ranges.subList(lo, hi + 1));
		expected.addAll(values);
		// The cell text pads the percentage with spaces, so it is reformatted before comparing.
		assertEquals(expected, children(p).stream().map(v -> ((TextView) v).getText().toString()).filter(x -> !x.isEmpty())
				.map(x -> !x.contains("%") ? x : String.format(Locale.US, "%.2f%% %s", // "  24.15%  (05''70)"
						Double.parseDouble(x.trim().split("%")[0]), x.substring(x.indexOf('(')))).collect(Collectors.toList()));
		return max;
	}

	/** Each session's trace, a line per sample: accelerating in {@code range} (-1: none chosen) in its colour. */
	private static void assertTrace(List<double[]> lines, int range, int other, int width) {
		idle();
		int line = 0;
		for (int s = 0; s < 2; s++) {
			int colour = ((choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(s)).couleur;
			// One line joins two samples, so a lap of n samples draws n - 1 lines.
			for (int i = 1; i < BEST[s][0]; i++, line++) { // the line from sample i-1 to sample i
				int up = Integer.compare(channel(s, i, 700, 300), channel(s, i - 1, 700, 300));
				// The range index is (rpm - 1) / 1000, so 11000 falls in range 10 and 11001 in
				// range 11.
				boolean in = up > 0 && (channel(s, i, 10000 + BEST[s][1], 3000) - 1) / 1000 == range;
				int expected = range < 0 ? (up > 0 ? Colors.Green : up < 0 ? Colors.Red : Colors.Yellow) : in ? colour : other;
				assertEquals("session " + s + " sample " + i, expected + " " + width,
						(int) lines.get(line)[0] + " " + (int) lines.get(line)[1]);
			}
		}
		assertEquals(line, lines.size());
		lines.clear();
	}

	/** Time (1/100 s) that session s's best lap spends accelerating in each range of interval rpm; [100] = total. */
	private static int[] accelerating(int s, int interval) {
		// 100 ranges plus the total at index 100. The top rpm, 13500 at an interval of 500, is
		// index 26.
		int[] t = new int[101];
		for (int i = 0; i < BEST[s][0]; i++) {
			if (channel(s, i, 700, 300) > (i == 0 ? 0 : channel(s, i - 1, 700, 300))) { // the first sample rises from 0
				// A sample lasts 100 ms, which is 10 hundredths.
				t[(channel(s, i, 10000 + BEST[s][1], 3000) - 1) / interval] += 10;
				t[100] += 10;
			}
		}
		return t;
	}

	/** A channel of session s's best lap as Sessions.writeLap writes it. */
	private static int channel(int s, int i, int base, int amplitude) {
		return base + (int) (amplitude * Math.sin(2 * Math.PI * i / BEST[s][0]));
	}

	private static List<View> children(plagerpm p) {
		ViewGroup g = p._pnlbarsplagerpm.getObject();
		return IntStream.range(0, g.getChildCount()).mapToObj(g::getChildAt).collect(Collectors.toList());
	}
}
