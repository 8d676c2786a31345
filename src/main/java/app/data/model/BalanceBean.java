/*
 * Holds sixteen String properties, attrA to attrP, as a plain mutable bean whose setters store
 * their argument unchanged and whose getters return it. AccountActionHandler receives lists of
 * these from UserRecordApi and posts them to handlers as is. The meaning of each field is
 * therefore set by the code that fills it, not by this class.
 */
package app.data.model;

/**
 * equals and hashCode are not overridden, so two instances with identical values stay distinct,
 * and ArrayList.contains or remove(Object) match only the same object.
 */
public class BalanceBean {

    /**
     * No constructor is declared, so every field starts null and stays null until its setter runs.
     * Any number or amount held here arrives as text for the reader to parse.
     */
    private String attrA;
    private String attrB;
    private String attrC;
    private String attrD;
    private String attrE;
    private String attrF;
    private String attrG;
    private String attrH;
    private String attrI;
    private String attrJ;
    private String attrK;
    private String attrL;
    private String attrM;
    private String attrN;
    private String attrO;
    private String attrP;

    /**
     * Each getter returns its own field, with no trimming or null check.
     */
    public String getAttrN() {
        return attrN;
    }

    /**
     * this. is required because the parameter shadows the field; without it the setter would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setAttrN(String attrN) {
        this.attrN = attrN;
    }

    public String getAttrJ() {
        return attrJ;
    }

    public void setAttrJ(String attrJ) {
        this.attrJ = attrJ;
    }

    public String getAttrH() {
        return attrH;
    }

    public void setAttrH(String attrH) {
        this.attrH = attrH;
    }

    public String getAttrA() {
        return attrA;
    }

    public void setAttrA(String attrA) {
        this.attrA = attrA;
    }

    public String getAttrO() {
        return attrO;
    }

    public void setAttrO(String attrO) {
        this.attrO = attrO;
    }

    public String getAttrB() {
        return attrB;
    }

    public void setAttrB(String attrB) {
        this.attrB = attrB;
    }

    public String getAttrE() {
        return attrE;
    }

    public void setAttrE(String attrE) {
        this.attrE = attrE;
    }

    public String getAttrI() {
        return attrI;
    }

    public void setAttrI(String attrI) {
        this.attrI = attrI;
    }

    public String getAttrG() {
        return attrG;
    }

    public void setAttrG(String attrG) {
        this.attrG = attrG;
    }

    public String getAttrD() {
        return attrD;
    }

    public void setAttrD(String attrD) {
        this.attrD = attrD;
    }

    public String getAttrF() {
        return attrF;
    }

    public void setAttrF(String attrF) {
        this.attrF = attrF;
    }

    public String getAttrC() {
        return attrC;
    }

    public void setAttrC(String attrC) {
        this.attrC = attrC;
    }

    public String getAttrL() {
        return attrL;
    }

    public void setAttrL(String attrL) {
        this.attrL = attrL;
    }

    public String getAttrM() {
        return attrM;
    }

    public void setAttrM(String attrM) {
        this.attrM = attrM;
    }

    public String getAttrP() {
        return attrP;
    }

    public void setAttrP(String attrP) {
        this.attrP = attrP;
    }

    public String getAttrK() {
        return attrK;
    }

    public void setAttrK(String attrK) {
        this.attrK = attrK;
    }
}
