/*
 * A Realm model for one row of a diagnostic-alert table. Getters expose a jlgDTC code, spn and fmi
 * numbers, a base description with suffixed variants, and two charger fault strings. The class
 * declares no setters, so the values come from the Realm data it is read from.
 */
package getset;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class JLGDTCAlert extends RealmObject {

    /**
     * Each description field is a nullable String, and the class offers no lookup by locale;
     * callers choose which suffixed getter to call.
     */
    private String jlgDTCDescription;

    private String jlgDTCDescription_da;

    private String jlgDTCDescription_de;

    private String jlgDTCDescription_es;

    private String jlgDTCDescription_fi;

    private String jlgDTCDescription_fr;

    private String jlgDTCDescription_it;

    private String jlgDTCDescription_ja;

    private String jlgDTCDescription_ko;

    private String jlgDTCDescription_nl;

    private String jlgDTCDescription_no;

    private String jlgDTCDescription_pl;

    private String jlgDTCDescription_pt_br;

    private String jlgDTCDescription_pt_pt;

    private String jlgDTCDescription_ro;

    private String jlgDTCDescription_sv;
    @Required
    private String chargerErrorFault;
    @Required
    private String chargerErrorFaultDescription;
    private String jlgDTCDescription_zh;

    public long getSpn() {
        return spn;
    }

    /**
     * spn and fmi are primitive longs, which Realm stores as non-nullable; an unset value reads as
     * 0.
     */
    private long spn;

    private long fmi;

    /**
     * jlgDTC is a boxed Long, so unlike spn and fmi it can be null. Callers that unbox it without
     * a check get NullPointerException.
     */
    private Long jlgDTC;

    public long getFmi() {
        return fmi;
    }

    public String getChargerErrorFault() {
        return chargerErrorFault;
    }

    public String getChargerErrorFaultDescription() {
        return chargerErrorFaultDescription;
    }

    public Long getJlgDTC() {
        return jlgDTC;
    }

    public String getJlgDTCDescription() {
        return jlgDTCDescription;
    }

    public String getJlgDTCDescription_pt_br() {
        return jlgDTCDescription_pt_br;
    }

    public String getJlgDTCDescription_da() {
        return jlgDTCDescription_da;
    }

    public String getJlgDTCDescription_de() {
        return jlgDTCDescription_de;
    }

    public String getJlgDTCDescription_es() {
        return jlgDTCDescription_es;
    }

    public String getJlgDTCDescription_fi() {
        return jlgDTCDescription_fi;
    }

    public String getJlgDTCDescription_fr() {
        return jlgDTCDescription_fr;
    }

    public String getJlgDTCDescription_it() {
        return jlgDTCDescription_it;
    }

    public String getJlgDTCDescription_ja() {
        return jlgDTCDescription_ja;
    }

    public String getJlgDTCDescription_ko() {
        return jlgDTCDescription_ko;
    }

    public String getJlgDTCDescription_nl() {
        return jlgDTCDescription_nl;
    }

    public String getJlgDTCDescription_no() {
        return jlgDTCDescription_no;
    }

    public String getJlgDTCDescription_pl() {
        return jlgDTCDescription_pl;
    }

    public String getJlgDTCDescription_pt_pt() {
        return jlgDTCDescription_pt_pt;
    }

    public String getJlgDTCDescription_ro() {
        return jlgDTCDescription_ro;
    }

    public String getJlgDTCDescription_sv() {
        return jlgDTCDescription_sv;
    }

    public String getJlgDTCDescription_zh() {
        return jlgDTCDescription_zh;
    }
}
