/*
 * Mutable holder of optional filter and paging values; every field starts null.
 */
package unnamed;

public final class FilterBundle {
    public Long createdAt;
    public FilterStatus status;
    public FilterConfig config;
    public Integer limit;
    public Integer offset;
    public Integer page;
    public Integer pageSize;
}
