package hu.torritec.arnoldquiz.bo;

/**
 * One quiz question: its text and its four answers. The answer at index 3 is the right one.
 */
public class QuestionData {

	private String kerdes;
	private String[] valaszok;

	public QuestionData(String kerdes, String[] valaszok) {
		this.kerdes = kerdes;
		this.valaszok = valaszok;
	}

	public String getKerdes() {
		return kerdes;
	}

	public String getValaszok(int index) {
		return valaszok[index];
	}
}
