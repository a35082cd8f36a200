/*
 * Holds one ServiceEntry per eight-character service code, and tags each public field with its
 * code through JsonName, so the tag carries the code rather than the Java field name. The class
 * adds no logic beyond extending BaseModel, and create() returns an instance with every field
 * null. ChannelRequest.create stores such an instance as its channel field. The fields are not in
 * alphabetical order, and related codes such as LOGNCT01 and LOGNCT02 sit far apart, so search by
 * tag value rather than by position.
 */
package app;
import o.BaseModel;
import o.JsonName;

// One entry per service code.
public class ChannelConfig extends BaseModel {
    /**
     * Field names are the tag in lower case, so the tag string is what must match any outside
     * data, and renaming the Java field alone leaves the tag unchanged.
     */
    @JsonName(value = "LOGNCT01")
    public ServiceEntry lognct01;
    @JsonName(value = "LOGNUC02")
    public ServiceEntry lognuc02;
    @JsonName(value = "LOGNKP11")
    public ServiceEntry lognkp11;
    @JsonName(value = "LOGNDN01")
    public ServiceEntry logndn01;
    @JsonName(value = "ORDAVL01")
    public ServiceEntry ordavl01;
    @JsonName(value = "FUSIGN01")
    public ServiceEntry fusign01;
    @JsonName(value = "SVCSIGN1")
    public ServiceEntry svcsign1;
    @JsonName(value = "SVCSTAT1")
    public ServiceEntry svcstat1;
    @JsonName(value = "SIGNST01")
    public ServiceEntry signst01;
    /**
     * This field breaks the lower-case pattern: the tag is RANKNT01 but the field is
     * serviceRankNt01, so code reading it must use this name, not ranknt01.
     */
    @JsonName(value = "RANKNT01")
    public ServiceEntry serviceRankNt01;
    @JsonName(value = "LOGNEX20")
    public ServiceEntry lognex20;
    @JsonName(value = "LOGNEX21")
    public ServiceEntry lognex21;
    @JsonName(value = "LOGNEX22")
    public ServiceEntry lognex22;
    @JsonName(value = "CERORG01")
    public ServiceEntry cerorg01;
    @JsonName(value = "CERMGR01")
    public ServiceEntry cermgr01;
    @JsonName(value = "AFPHON01")
    public ServiceEntry afphon01;
    @JsonName(value = "CERAGR01")
    public ServiceEntry ceragr01;
    @JsonName(value = "AFSDSM02")
    public ServiceEntry afsdsm02;
    /**
     * AFSDSM01 comes after AFSDSM02 here, so a tag's numbering says nothing about field order.
     * Each tag occurs once in this class, so a new code needs its own field with a tag not already
     * used.
     */
    @JsonName(value = "AFSDSM01")
    public ServiceEntry afsdsm01;
    @JsonName(value = "LOGNEX24")
    public ServiceEntry lognex24;
    @JsonName(value = "SECOTP01")
    public ServiceEntry secotp01;
    @JsonName(value = "SECCRD01")
    public ServiceEntry seccrd01;
    @JsonName(value = "SECCRD02")
    public ServiceEntry seccrd02;
    @JsonName(value = "AFARS002")
    public ServiceEntry afars002;
    @JsonName(value = "IDENTI01")
    public ServiceEntry identi01;
    @JsonName(value = "LGOBAC01")
    public ServiceEntry lgobac01;
    @JsonName(value = "OBLOCK01")
    public ServiceEntry oblock01;
    @JsonName(value = "OBTRD001")
    public ServiceEntry obtrd001;
    @JsonName(value = "OBESCO01")
    public ServiceEntry obesco01;
    @JsonName(value = "OBCHECK1")
    public ServiceEntry obcheck1;
    @JsonName(value = "OBTRDLS1")
    public ServiceEntry obtrdls1;
    @JsonName(value = "USRAGR01")
    public ServiceEntry usragr01;
    @JsonName(value = "OBACCT01")
    public ServiceEntry obacct01;
    @JsonName(value = "FRSEL001")
    public ServiceEntry frsel001;
    @JsonName(value = "OBCANC01")
    public ServiceEntry obcanc01;
    @JsonName(value = "TRDPWRG1")
    public ServiceEntry trdpwrg1;
    @JsonName(value = "FRACCT01")
    public ServiceEntry fracct01;
    @JsonName(value = "KPSIGN01")
    public ServiceEntry kpsign01;
    @JsonName(value = "EXCSRC01")
    public ServiceEntry excsrc01;
    @JsonName(value = "FRTRDLS1")
    public ServiceEntry frtrdls1;
    @JsonName(value = "FREXCR01")
    public ServiceEntry frexcr01;
    @JsonName(value = "FRWTRDIN")
    public ServiceEntry frwtrdin;
    @JsonName(value = "SELCSH01")
    public ServiceEntry selcsh01;
    /**
     * This tag ends in four digits rather than two, and the field name copies it exactly as
     * dept0011.
     */
    @JsonName(value = "DEPT0011")
    public ServiceEntry dept0011;
    @JsonName(value = "FRTRDRG1")
    public ServiceEntry frtrdrg1;
    /**
     * LOGNCT02 is a separate field from LOGNCT01 near the top, and setting one never fills the
     * other.
     */
    @JsonName(value = "LOGNCT02")
    public ServiceEntry lognct02;
    @JsonName(value = "LOGOUT01")
    public ServiceEntry logout01;
    /**
     * INITIATE and HANDSHAK carry no digits, yet they follow the same lower-case field naming.
     */
    @JsonName(value = "INITIATE")
    public ServiceEntry initiate;
    @JsonName(value = "LOGNAC01")
    public ServiceEntry lognac01;
    @JsonName(value = "ORDCNL01")
    public ServiceEntry ordcnl01;
    @JsonName(value = "FRSIGN01")
    public ServiceEntry frsign01;
    @JsonName(value = "FRRSEL01")
    public ServiceEntry frrsel01;
    @JsonName(value = "BUYCSH01")
    public ServiceEntry buycsh01;
    @JsonName(value = "AFQNA002")
    public ServiceEntry afqna002;
    @JsonName(value = "USRAGR02")
    public ServiceEntry usragr02;
    @JsonName(value = "FRBUY001")
    public ServiceEntry frbuy001;
    @JsonName(value = "MPNMAU02")
    public ServiceEntry mpnmau02;
    @JsonName(value = "BUYLON01")
    public ServiceEntry buylon01;
    @JsonName(value = "FRDEPT01")
    public ServiceEntry frdept01;
    @JsonName(value = "SELEXT01")
    public ServiceEntry selext01;
    @JsonName(value = "FRRCNL01")
    public ServiceEntry frrcnl01;
    @JsonName(value = "LOGNKP02")
    public ServiceEntry lognkp02;
    @JsonName(value = "CNLEXT01")
    public ServiceEntry cnlext01;
    @JsonName(value = "FRROLST1")
    public ServiceEntry frrolst1;
    @JsonName(value = "FUSIGN02")
    public ServiceEntry fusign02;
    @JsonName(value = "ORDAVL02")
    public ServiceEntry ordavl02;
    @JsonName(value = "BUYEXT01")
    public ServiceEntry buyext01;
    @JsonName(value = "MDFEXT01")
    public ServiceEntry mdfext01;
    @JsonName(value = "AFINST01")
    public ServiceEntry afinst01;
    @JsonName(value = "CUSTEN01")
    public ServiceEntry custen01;
    @JsonName(value = "FRMDF001")
    public ServiceEntry frmdf001;
    @JsonName(value = "ORDAVL03")
    public ServiceEntry ordavl03;
    @JsonName(value = "AFQNA001")
    public ServiceEntry afqna001;
    @JsonName(value = "FRAVLQN1")
    public ServiceEntry fravlqn1;
    @JsonName(value = "FRTRDPR1")
    public ServiceEntry frtrdpr1;
    @JsonName(value = "HANDSHAK")
    public ServiceEntry handshak;
    @JsonName(value = "SVCLST01")
    public ServiceEntry svclst01;
    @JsonName(value = "TRDPRF01")
    public ServiceEntry trdprf01;
    @JsonName(value = "TRDLST01")
    public ServiceEntry trdlst01;
    @JsonName(value = "RTACST01")
    public ServiceEntry rtacst01;
    @JsonName(value = "LOGNEX01")
    public ServiceEntry lognex01;
    @JsonName(value = "LOGNEX23")
    public ServiceEntry lognex23;
    @JsonName(value = "RTACNT01")
    public ServiceEntry rtacnt01;
    @JsonName(value = "TRDPWST1")
    public ServiceEntry trdpwst1;
    @JsonName(value = "SIGNNT01")
    public ServiceEntry signnt01;
    @JsonName(value = "FRTRDINF")
    public ServiceEntry frtrdinf;
    @JsonName(value = "CERMGR02")
    public ServiceEntry cermgr02;
    @JsonName(value = "MPNMAU01")
    public ServiceEntry mpnmau01;
    @JsonName(value = "LOGNKP01")
    public ServiceEntry lognkp01;
    @JsonName(value = "OBACCT02")
    public ServiceEntry obacct02;
    @JsonName(value = "SELLON01")
    public ServiceEntry sellon01;
    @JsonName(value = "FRWTRDRG")
    public ServiceEntry frwtrdrg;
    @JsonName(value = "AFARS001")
    public ServiceEntry afars001;
    @JsonName(value = "SIGN0001")
    public ServiceEntry sign0001;
    @JsonName(value = "COSIGN01")
    public ServiceEntry cosign01;
    @JsonName(value = "STCKINFO")
    public ServiceEntry stckinfo;
    @JsonName(value = "LOGNUC01")
    public ServiceEntry lognuc01;
    @JsonName(value = "EXTMNU01")
    public ServiceEntry extmnu01;
    @JsonName(value = "COSIGN02")
    public ServiceEntry cosign02;
    @JsonName(value = "FRCNL001")
    public ServiceEntry frcnl001;
    @JsonName(value = "ACCT0011")
    public ServiceEntry acct0011;
    @JsonName(value = "ORDMDF01")
    public ServiceEntry ordmdf01;
    /**
     * This is the last field. When adding a code, place its JsonName tag directly above its field,
     * as every entry here does, because the annotation belongs to the declaration that follows it.
     */
    @JsonName(value = "FRRBUY01")
    public ServiceEntry frrbuy01;

    /**
     * A plain factory that calls the implicit no-argument constructor, so any ServiceEntry field
     * not assigned afterwards stays null.
     */
    public static ChannelConfig create() {
        return new ChannelConfig();
    }
}
