/*
 * Holds the same thirty-five String properties as ProfileBean, extraA to extraI and attrA to
 * attrZ, as a plain mutable bean. Every setter stores its argument unchanged and every getter
 * returns it. UserDataHandler receives lists of these from WalletApi for the 101, 110 and 120
 * queries and posts them to a Handler without copying. The meaning of each field is therefore set
 * by the code that fills them.
 */
package app.data.model;

/**
 * equals and hashCode are not overridden, so two records with the same values stay distinct in a
 * list, and lookups by contains or remove match only the same object.
 */
public class RecordBean {

    /**
     * No constructor assigns these fields, so all thirty-five start null. Every value is a String,
     * so amounts, counts or times must be parsed by the reader, which should expect null for any
     * field the source left unset.
     */
    private String extraA;
    private String extraB;
    private String extraC;
    private String extraD;
    private String extraE;
    private String extraF;
    private String extraG;
    private String extraH;
    private String extraI;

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
    private String attrQ;
    private String attrR;
    private String attrS;
    private String attrT;
    private String attrU;
    private String attrV;
    private String attrW;
    private String attrX;
    private String attrY;
    private String attrZ;

    /**
     * Getters return the stored reference directly; there is no defensive handling, which is
     * harmless for immutable Strings.
     */
    public String getExtraG() {
        return extraG;
    }

    /**
     * this. is needed because the parameter shadows the field; without it the assignment would
     * target the parameter and the field would keep its old value. The same applies to every
     * setter below.
     */
    public void setExtraG(String extraG) {
        this.extraG = extraG;
    }

    public String getAttrG() {
        return attrG;
    }

    public void setAttrG(String attrG) {
        this.attrG = attrG;
    }

    public String getAttrZ() {
        return attrZ;
    }

    public void setAttrZ(String attrZ) {
        this.attrZ = attrZ;
    }

    /**
     * Unlike ProfileBean, extraA's accessors match the field name, so accessor-based and
     * field-based mapping both see a property called extraA.
     */
    public String getExtraA() {
        return extraA;
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public String getAttrC() {
        return attrC;
    }

    public void setAttrC(String attrC) {
        this.attrC = attrC;
    }

    public String getAttrM() {
        return attrM;
    }

    public void setAttrM(String attrM) {
        this.attrM = attrM;
    }

    public String getAttrN() {
        return attrN;
    }

    public void setAttrN(String attrN) {
        this.attrN = attrN;
    }

    public String getAttrI() {
        return attrI;
    }

    public void setAttrI(String attrI) {
        this.attrI = attrI;
    }

    public String getAttrO() {
        return attrO;
    }

    public void setAttrO(String attrO) {
        this.attrO = attrO;
    }

    public String getExtraH() {
        return extraH;
    }

    public void setExtraH(String extraH) {
        this.extraH = extraH;
    }

    public String getAttrF() {
        return attrF;
    }

    public void setAttrF(String attrF) {
        this.attrF = attrF;
    }

    public String getAttrE() {
        return attrE;
    }

    public void setAttrE(String attrE) {
        this.attrE = attrE;
    }

    public String getAttrS() {
        return attrS;
    }

    public void setAttrS(String attrS) {
        this.attrS = attrS;
    }

    public String getExtraB() {
        return extraB;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    public String getAttrW() {
        return attrW;
    }

    public void setAttrW(String attrW) {
        this.attrW = attrW;
    }

    public String getAttrY() {
        return attrY;
    }

    public void setAttrY(String attrY) {
        this.attrY = attrY;
    }

    /**
     * Accessors appear in no particular order, but each of the thirty-five fields has exactly one
     * getter and one setter.
     */
    public String getExtraI() {
        return extraI;
    }

    public void setExtraI(String extraI) {
        this.extraI = extraI;
    }

    public String getAttrK() {
        return attrK;
    }

    public void setAttrK(String attrK) {
        this.attrK = attrK;
    }

    public String getAttrT() {
        return attrT;
    }

    public void setAttrT(String attrT) {
        this.attrT = attrT;
    }

    public String getAttrQ() {
        return attrQ;
    }

    public void setAttrQ(String attrQ) {
        this.attrQ = attrQ;
    }

    public String getAttrV() {
        return attrV;
    }

    public void setAttrV(String attrV) {
        this.attrV = attrV;
    }

    public String getAttrD() {
        return attrD;
    }

    public void setAttrD(String attrD) {
        this.attrD = attrD;
    }

    public String getAttrX() {
        return attrX;
    }

    public void setAttrX(String attrX) {
        this.attrX = attrX;
    }

    public String getAttrA() {
        return attrA;
    }

    public void setAttrA(String attrA) {
        this.attrA = attrA;
    }

    public String getAttrP() {
        return attrP;
    }

    public void setAttrP(String attrP) {
        this.attrP = attrP;
    }

    public String getAttrB() {
        return attrB;
    }

    public void setAttrB(String attrB) {
        this.attrB = attrB;
    }

    public String getAttrU() {
        return attrU;
    }

    public void setAttrU(String attrU) {
        this.attrU = attrU;
    }

    public String getAttrL() {
        return attrL;
    }

    public void setAttrL(String attrL) {
        this.attrL = attrL;
    }

    public String getAttrH() {
        return attrH;
    }

    public void setAttrH(String attrH) {
        this.attrH = attrH;
    }

    public String getAttrJ() {
        return attrJ;
    }

    public void setAttrJ(String attrJ) {
        this.attrJ = attrJ;
    }

    public String getAttrR() {
        return attrR;
    }

    public void setAttrR(String attrR) {
        this.attrR = attrR;
    }

    public String getExtraC() {
        return extraC;
    }

    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    public String getExtraD() {
        return extraD;
    }

    public void setExtraD(String extraD) {
        this.extraD = extraD;
    }

    public String getExtraF() {
        return extraF;
    }

    public void setExtraF(String extraF) {
        this.extraF = extraF;
    }

    public String getExtraE() {
        return extraE;
    }

    /**
     * A record posted in a list to a Handler is the same object the receiver reads. A set made
     * after posting, before the receiver reads it, changes what the receiver sees.
     */
    public void setExtraE(String extraE) {
        this.extraE = extraE;
    }
}
