/*
 * Mutable holder of optional road filter values. Every field is a nullable reference and starts as
 * null.
 */
package unnamed;

public final class RoadFilterParams {

    public String title;

    public String subtitle;

    public String note;

    public String number;

    public String code;

    public Boolean enabled;

    public Boolean flag;

    public Boolean hidden;

    public Integer limit;

    public Integer count;

    public RoadStatus status;
}
