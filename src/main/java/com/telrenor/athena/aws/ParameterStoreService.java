package com.telrenor.athena.aws;

import java.util.Collection;
import java.util.Map;

/**
 * Batch lookup of named parameters. The two methods differ only in how a name with no stored value
 * is handled.
 */
public interface ParameterStoreService {

    /**
     * Returns parameter value by Name. If name is not present, value is empty
     * @param parameterNames Collection of parameter names
     * @return map of parameter value by Name
     */
    public Map<String,String> getParametersByName(Collection<String> parameterNames);

    /**
     * Returns parameter value by Name. If name is not present, returns exception
     * @param parameterNames Collection of parameter names
     * @return map of parameter value by Name
     */
    public Map<String,String> getRequiredParametersByName(Collection<String> parameterNames);
}
