package hu.torritec.arnoldquiz.bo;

import java.util.Comparator;

/**
 * One high score record; valid is 1 for the current player's own entries.
 */
public class HistoryData {

	private String name;
	private int score;
	private String country;
	private String date;
	private int valid;

	/**
	 * Highest score first, so after sorting index j is rank j + 1.
	 */
	public static Comparator<HistoryData> scoreOrder = new Comparator<HistoryData>() {
		@Override
		public int compare(HistoryData first, HistoryData second) {
			return Integer.compare(second.score, first.score);
		}
	};

	public HistoryData(String name, int score, String country, String date, int valid) {
		this.name = name;
		this.score = score;
		this.country = country;
		this.date = date;
		this.valid = valid;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}

	public String getCountry() {
		return country;
	}

	public int getValid() {
		return valid;
	}
}
