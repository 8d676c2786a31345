/*
 * Holds thirty-five String properties as a plain mutable bean: nine extra fields, extraA to
 * extraI, and twenty-six attr fields, attrA to attrZ. Every setter stores its argument unchanged
 * and every getter returns it, with no validation or derived values. None of the handlers shown
 * here reference this class, so the meaning of each field comes from whichever code fills it.
 */
package app.data.model;

/**
 * equals, hashCode and toString are not overridden, so instances compare by identity and print in
 * Object's class-and-hash form.
 */
public class ProfileBean {
    /**
     * No constructor assigns these fields, so all thirty-five start null. Since every property is
     * text, callers parse numbers or flags themselves and must expect null for anything never set.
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
     * Each field has exactly one getter and one setter; the accessors are not in field order.
     */
    public String getAttrN() {
        return attrN;
    }

    /**
     * The parameter shadows the field, so this.attrN is what reaches the field. Dropping this.
     * would leave the field null. The same holds for every setter below.
     */
    public void setAttrN(String attrN) {
        this.attrN = attrN;
    }

    public String getAttrC() {
        return attrC;
    }

    public void setAttrC(String attrC) {
        this.attrC = attrC;
    }

    public String getExtraI() {
        return extraI;
    }

    public void setExtraI(String extraI) {
        this.extraI = extraI;
    }

    public String getAttrF() {
        return attrF;
    }

    public void setAttrF(String attrF) {
        this.attrF = attrF;
    }

    public String getAttrU() {
        return attrU;
    }

    public void setAttrU(String attrU) {
        this.attrU = attrU;
    }

    public String getAttrV() {
        return attrV;
    }

    public void setAttrV(String attrV) {
        this.attrV = attrV;
    }

    public String getAttrM() {
        return attrM;
    }

    public void setAttrM(String attrM) {
        this.attrM = attrM;
    }

    public String getAttrL() {
        return attrL;
    }

    public void setAttrL(String attrL) {
        this.attrL = attrL;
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

    public String getAttrP() {
        return attrP;
    }

    public void setAttrP(String attrP) {
        this.attrP = attrP;
    }

    public String getAttrE() {
        return attrE;
    }

    public void setAttrE(String attrE) {
        this.attrE = attrE;
    }

    public String getAttrZ() {
        return attrZ;
    }

    public void setAttrZ(String attrZ) {
        this.attrZ = attrZ;
    }

    public String getExtraD() {
        return extraD;
    }

    public void setExtraD(String extraD) {
        this.extraD = extraD;
    }

    public String getAttrX() {
        return attrX;
    }

    public void setAttrX(String attrX) {
        this.attrX = attrX;
    }

    public String getExtraF() {
        return extraF;
    }

    public void setExtraF(String extraF) {
        this.extraF = extraF;
    }

    public String getAttrT() {
        return attrT;
    }

    public void setAttrT(String attrT) {
        this.attrT = attrT;
    }

    public String getExtraC() {
        return extraC;
    }

    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    public String getAttrD() {
        return attrD;
    }

    public void setAttrD(String attrD) {
        this.attrD = attrD;
    }

    public String getAttrA() {
        return attrA;
    }

    public void setAttrA(String attrA) {
        this.attrA = attrA;
    }

    public String getExtraE() {
        return extraE;
    }

    public void setExtraE(String extraE) {
        this.extraE = extraE;
    }

    public String getAttrQ() {
        return attrQ;
    }

    public void setAttrQ(String attrQ) {
        this.attrQ = attrQ;
    }

    public String getExtraB() {
        return extraB;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    public String getAttrI() {
        return attrI;
    }

    public void setAttrI(String attrI) {
        this.attrI = attrI;
    }

    public String getAttrK() {
        return attrK;
    }

    public void setAttrK(String attrK) {
        this.attrK = attrK;
    }

    /**
     * extraA is exposed as getExtraA2 and setExtraA2. JavaBeans-style code that derives names from
     * accessors sees a property called extraA2, while field-based access sees extraA.
     */
    public String getExtraA2() {
        return extraA;
    }

    /**
     * Stores into extraA even though the accessor name ends in 2; no field called extraA2 exists.
     */
    public void setExtraA2(String extraA) {
        this.extraA = extraA;
    }

    public String getAttrH() {
        return attrH;
    }

    public void setAttrH(String attrH) {
        this.attrH = attrH;
    }

    public String getAttrG() {
        return attrG;
    }

    public void setAttrG(String attrG) {
        this.attrG = attrG;
    }

    public String getExtraH() {
        return extraH;
    }

    public void setExtraH(String extraH) {
        this.extraH = extraH;
    }

    public String getAttrB() {
        return attrB;
    }

    public void setAttrB(String attrB) {
        this.attrB = attrB;
    }

    public String getExtraG() {
        return extraG;
    }

    public void setExtraG(String extraG) {
        this.extraG = extraG;
    }

    public String getAttrO() {
        return attrO;
    }

    public void setAttrO(String attrO) {
        this.attrO = attrO;
    }

    public String getAttrJ() {
        return attrJ;
    }

    public void setAttrJ(String attrJ) {
        this.attrJ = attrJ;
    }

    public String getAttrS() {
        return attrS;
    }

    public void setAttrS(String attrS) {
        this.attrS = attrS;
    }

    public String getAttrR() {
        return attrR;
    }

    public void setAttrR(String attrR) {
        // Like every setter here, accepts null or an empty string and stores it as given.
        this.attrR = attrR;
    }
}
