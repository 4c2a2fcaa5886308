/*
 * Builds one SSM client at startup and answers look-ups of parameter values by name. Both public
 * methods go through fetchParameters, which drops duplicate names, asks SSM for them in batches
 * and collects every returned name and value into one map. Names that SSM reports as invalid are
 * only logged there. The lenient form then fills each name that is still absent with an empty
 * string, while the strict form throws and lists the absent names.
 */
package com.telrenor.athena.aws.impl;

import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.simplesystemsmanagement.AWSSimpleSystemsManagement;
import com.amazonaws.services.simplesystemsmanagement.AWSSimpleSystemsManagementClientBuilder;
import com.amazonaws.services.simplesystemsmanagement.model.GetParametersRequest;
import com.amazonaws.services.simplesystemsmanagement.model.GetParametersResult;
import com.amazonaws.services.simplesystemsmanagement.model.Parameter;
import com.telrenor.athena.aws.ParameterStoreService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Reads parameters from the AWS Parameter Store (SSM GetParameters, decrypted), at most 10 names a call as SSM accepts.
 */
@Service
public class ParameterStoreServiceImpl implements ParameterStoreService {

    private static final Logger log = LoggerFactory.getLogger(ParameterStoreServiceImpl.class);

    /**
     * Batch size of each GetParameters call: 23 distinct names go out as three calls of 10, 10 and
     * 3 names.
     */
    private static final int MAX_NAMES_PER_CALL = 10;

    /**
     * Null when the property is unset, which leaves the client on the regional AWS endpoint.
     */
    @Value("${ssm.end.point:#{null}}")
    private String ssmEndPoint;

    @Value("${aws.region:ap-south-1}")
    private String awsRegion;

    private AWSSimpleSystemsManagement ssmClient;

    @PostConstruct
    public void init() {
        AWSSimpleSystemsManagementClientBuilder builder = AWSSimpleSystemsManagementClientBuilder.standard();
        // An endpoint override still needs a signing region, so awsRegion is passed in both
        // branches.
        if (StringUtils.isNotEmpty(ssmEndPoint)) {
            builder.withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(ssmEndPoint, awsRegion));
        } else {
            builder.withRegion(awsRegion);
        }
        ssmClient = builder.build();
    }

    @Override
    public Map<String, String> getParametersByName(Collection<String> parameterNames) {
        Map<String, String> parameters = fetchParameters(parameterNames);
        // putIfAbsent keeps fetched values, so only names SSM did not return become "".
        parameterNames.forEach(name -> parameters.putIfAbsent(name, ""));
        return parameters;
    }

    @Override
    public Map<String, String> getRequiredParametersByName(Collection<String> parameterNames) {
        Map<String, String> parameters = fetchParameters(parameterNames);
        // Checks the caller's collection as given, so a missing name that appears twice is listed
        // twice.
        List<String> missing = parameterNames.stream().filter(name -> !parameters.containsKey(name)).collect(Collectors.toList());
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Parameters not found in Parameter Store: " + missing);
        }
        return parameters;
    }

    private Map<String, String> fetchParameters(Collection<String> parameterNames) {
        // LinkedHashSet drops duplicates but keeps the caller's order, so no name is sent twice
        // and batches follow input order.
        List<String> names = new ArrayList<>(new LinkedHashSet<>(parameterNames));
        Map<String, String> parameters = new HashMap<>();
        for (int from = 0; from < names.size(); from += MAX_NAMES_PER_CALL) {
            // The end index is capped at names.size(), so the last batch may be shorter. An empty
            // collection makes no call and yields an empty map.
            GetParametersResult result = ssmClient.getParameters(new GetParametersRequest()
                    .withNames(names.subList(from, Math.min(from + MAX_NAMES_PER_CALL, names.size())))
                    .withWithDecryption(true));
            for (Parameter parameter : result.getParameters()) {
                parameters.put(parameter.getName(), parameter.getValue());
            }
            if (!result.getInvalidParameters().isEmpty()) {
                log.info("Parameters not found in Parameter Store: {}", result.getInvalidParameters());
            }
        }
        return parameters;
    }
}
