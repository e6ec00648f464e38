/*
 * Single operation that takes a RequestConfig and a qs7 callback and may throw ServiceException.
 */
package unnamed;

public interface Dispatcher {
    void dispatch(RequestConfig requestConfig, qs7 callback) throws ServiceException;
}
