/*
 * Carries the details of one station as plain fields: title, description, north and south notes,
 * twelve exit entries (A to D, each with variants 1 and 2), CaShop, ATM, cell, scenic, schoolH and
 * other, plus an int imageIcon. Utils.getDetailBean fills it from a properties asset; text fields
 * start as null and keep that value wherever that method leaves them unset.
 */
package com.alvedex.android.bean;

/**
 * this is the bean Class to show subway exit and station information. exit A A1
 * A2 north exit B B1 B2 south exit C C1 C2 exit D D1 D2 cash shop ATM cell
 * shop scenic world school Hospital
 * 
 */
public class DetailBean {
	private String title = null;
	/**
	 * Starts at -1 and Utils.getDetailBean never sets it, so a bean from that method reports -1
	 * here until a caller uses setImageIcon.
	 */
	private int imageIcon = -1;
	private String description = null;
	/**
	 * Utils.getDetailBean sets these only when the file has the key, taking south from the key
	 * sorth, so both stay null when their keys are absent.
	 */
	private String north = null;
	private String south = null;
	/**
	 * The exit fields follow the same rule as north and south: null means the properties file had
	 * no such key, while an empty string can only come from a key present with no value.
	 */
	private String exit_A = null;
	private String exit_A1 = null;
	private String exit_A2 = null;
	private String exit_B = null;
	private String exit_B1 = null;
	private String exit_B2 = null;
	private String exit_C = null;
	private String exit_C1 = null;
	private String exit_C2 = null;
	private String exit_D = null;
	private String exit_D1 = null;
	private String exit_D2 = null;
	/**
	 * CaShop, ATM, cell, scenic, schoolH and other, like title and description, are read with an
	 * empty-string default, so after a successful load they are empty rather than null when the
	 * key is missing.
	 */
	private String CaShop = null;
	private String ATM = null;
	private String cell = null;
	private String scenic = null;
	private String schoolH = null;
	private String other = null;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getImageIcon() {
		return imageIcon;
	}

	public void setImageIcon(int imageIcon) {
		this.imageIcon = imageIcon;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExit_A() {
		return exit_A;
	}

	public void setExit_A(String exitA) {
		exit_A = exitA;
	}

	public String getExit_A1() {
		return exit_A1;
	}

	public void setExit_A1(String exitA1) {
		exit_A1 = exitA1;
	}

	public String getExit_A2() {
		return exit_A2;
	}

	public void setExit_A2(String exitA2) {
		exit_A2 = exitA2;
	}

	public String getExit_B() {
		return exit_B;
	}

	public void setExit_B(String exitB) {
		exit_B = exitB;
	}

	public String getNorth() {
		return north;
	}

	public void setNorth(String north) {
		this.north = north;
	}

	public String getSouth() {
		return south;
	}

	public void setSouth(String south) {
		this.south = south;
	}


	public String getExit_B1() {
		return exit_B1;
	}

	public void setExit_B1(String exitB1) {
		exit_B1 = exitB1;
	}

	public String getExit_B2() {
		return exit_B2;
	}

	public void setExit_B2(String exitB2) {
		exit_B2 = exitB2;
	}

	public String getExit_C() {
		return exit_C;
	}

	public void setExit_C(String exitC) {
		exit_C = exitC;
	}

	public String getExit_C1() {
		return exit_C1;
	}

	public void setExit_C1(String exitC1) {
		exit_C1 = exitC1;
	}

	public String getExit_C2() {
		return exit_C2;
	}

	public void setExit_C2(String exitC2) {
		exit_C2 = exitC2;
	}

	public String getExit_D() {
		return exit_D;
	}

	public void setExit_D(String exitD) {
		exit_D = exitD;
	}

	public String getExit_D1() {
		return exit_D1;
	}

	public void setExit_D1(String exitD1) {
		exit_D1 = exitD1;
	}

	public String getExit_D2() {
		return exit_D2;
	}

	public void setExit_D2(String exitD2) {
		exit_D2 = exitD2;
	}

	public String getCaShop() {
		return CaShop;
	}

	public void setCaShop(String caShop) {
		CaShop = caShop;
	}

	public String getATM() {
		return ATM;
	}

	public void setATM(String aTM) {
		ATM = aTM;
	}

	public String getCell() {
		return cell;
	}

	public void setCell(String cell) {
		this.cell = cell;
	}

	public String getScenic() {
		return scenic;
	}

	public void setScenic(String scenic) {
		this.scenic = scenic;
	}

	public String getSchoolH() {
		return schoolH;
	}

	public void setSchoolH(String schoolH) {
		this.schoolH = schoolH;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	@Override
	public String toString() {
		// Prints the fields sorted by name with uppercase names first, imageIcon as a number and
		// unset text fields as null.
		return "DetailBean [ATM=" + ATM + ", CaShop=" + CaShop + ", cell="
				+ cell + ", description=" + description + ", exit_A=" + exit_A
				+ ", exit_A1=" + exit_A1 + ", exit_A2=" + exit_A2
				+ ", exit_B=" + exit_B + ", exit_B1=" + exit_B1 + ", exit_B2="
				+ exit_B2 + ", exit_C=" + exit_C + ", exit_C1=" + exit_C1
				+ ", exit_C2=" + exit_C2 + ", exit_D=" + exit_D + ", exit_D1="
				+ exit_D1 + ", exit_D2=" + exit_D2 + ", imageIcon=" + imageIcon
				+ ", north=" + north + ", other=" + other + ", scenic="
				+ scenic + ", schoolH=" + schoolH + ", south=" + south
				+ ", title=" + title + "]";
	}

}
