/*
 * Sends JSON requests over HTTPS to one Elasticsearch host through a lazily built low-level
 * RestClient. Gson serializes documents and queries into request bodies. Each operation builds a
 * path from the index, the type and an id or endpoint, then adds pretty=true. parseResponseJson
 * then accepts only 2xx JSON responses and turns everything else into a ProcessingException. The
 * url, Gson instance and client are shared by all calls, and registerWebServiceUrl must run first.
 */
package com.telrenor.athena.base.service.impl;

import com.google.gson.Gson;
import com.telrenor.athena.base.constants.ElasticSearchConstants;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.service.ElasticSearchService;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.entity.ContentType;
import org.apache.http.nio.entity.NStringEntity;
import org.apache.http.util.EntityUtils;
import org.elasticsearch.client.Response;
import org.elasticsearch.client.RestClient;
import org.springframework.stereotype.Service;

@Service
public class ElasticSearchServiceImpl implements ElasticSearchService {


    /**
     * Used as the host name in HttpHost, so it holds a host rather than a full URL.
     */
    private String    url;
    /**
     * Stays null until registerWebServiceUrl runs.
     */
    private Gson      gson;
    /**
     * Built once on first use and then reused by every request.
     */
    private RestClient client;

    @Override
    public void registerWebServiceUrl(String webServiceUrl) {
        this.url = webServiceUrl;
        // Each registration replaces the mapper, but it does not rebuild an existing client.
        gson = new Gson();
    }

    /**
     * Synchronized so that concurrent first calls build a single client. The url is read only at
     * that moment, so later registrations do not change the host.
     */
    private synchronized RestClient getConnection() {
        if (client == null) {
            client = RestClient
                    .builder(new HttpHost(url, ElasticSearchConstants.PORT, ElasticSearchConstants.PROTOCOL))
                    .build();
        }
        return client;
    }

    @Override
    public <T, V> T updateDocument(String indexName, String documentType, String documentId, V documentToadd,
            Class<T> resultClass) throws IOException, ProcessingException {
        // Asks Elasticsearch to return formatted JSON. The singleton map cannot be modified.
        Map<String, String> params = Collections.singletonMap(ElasticSearchConstants.PRETTY,
                Boolean.TRUE.toString().toLowerCase());
        RestClient connection = getConnection();
        HttpEntity entity = new NStringEntity(gson.toJson(documentToadd), ContentType.APPLICATION_JSON);
        // For example, index "orders", type "order" and id "42" give "/orders/order/42".
        String endPoint = ElasticSearchConstants.URL_SEPARATOR + indexName + ElasticSearchConstants.URL_SEPARATOR
                + documentType + ElasticSearchConstants.URL_SEPARATOR + documentId;
        // A PUT to an explicit id creates the document or replaces it.
        Response response = connection.performRequest(ElasticSearchConstants.REQUEST_TYPE_PUT, endPoint, params,
                entity);
        String jsonString = parseResponseJson(response);
        // Gson maps the response body into resultClass.
        return gson.fromJson(jsonString, resultClass);
    }

    /**
     * Dividing the status by 100 accepts 200 through 299; for example, 201 / 100 is 2. A 2xx
     * response whose content type does not contain "json" still fails. Any other status, or a
     * missing response or status line, produces a failure message.
     */
    private String parseResponseJson(Response response) throws ProcessingException, IOException {
        if (response != null && response.getStatusLine() != null
                && response.getStatusLine().getStatusCode() / 100 == 2) {
            if (response.getEntity().getContentType().getValue().contains(ElasticSearchConstants.JSON)) {
                return EntityUtils.toString(response.getEntity());
            }
            throw new ProcessingException(ElasticSearchConstants.PARSE_ERROR_MESSAGE);
        }
        String message = ElasticSearchConstants.REQUEST_FAILED_MESSAGE;
        if(response != null && response.getStatusLine() != null) {
            message = message + response.getStatusLine().getStatusCode();
        } else {
            message = message + ElasticSearchConstants.UNKNOWN;
        }
        throw new ProcessingException(message);
    }

    @Override
    public <T> T getDocument(String indexName, String documentType, String documentId, Class<T> resultClass)
            throws IOException, ProcessingException {
        RestClient connection = getConnection();
        Map<String, String> params = Collections.singletonMap(ElasticSearchConstants.PRETTY,
                Boolean.TRUE.toString().toLowerCase());
        String endPoint = ElasticSearchConstants.URL_SEPARATOR + indexName + ElasticSearchConstants.URL_SEPARATOR
                + documentType + ElasticSearchConstants.URL_SEPARATOR + documentId;
        // A GET carries no body, so only the path and params are sent.
        Response response = connection.performRequest(ElasticSearchConstants.REQUEST_TYPE_GET, endPoint, params);
                String jsonString = parseResponseJson(response);
        return gson.fromJson(jsonString, resultClass);
    }

    @Override
    public <T, V> T bulkAddDocuments(String indexName, String documentType, List<V> documents,
            Class<T> resultClass) throws IOException, ProcessingException {
        RestClient connection = getConnection();
        Map<String, String> params = Collections.singletonMap(ElasticSearchConstants.PRETTY,
                Boolean.TRUE.toString().toLowerCase());
        String endPoint = ElasticSearchConstants.URL_SEPARATOR + indexName + ElasticSearchConstants.URL_SEPARATOR
                + documentType + ElasticSearchConstants.URL_SEPARATOR + ElasticSearchConstants.BULK_REQUEST_ENDPOINT;
        
        // each document is preceded by an "index" action line, as the bulk API expects
        Map<String, Object> metadataMap = new HashMap<String, Object>();
        // Gson turns this map into {"index":{}}, an action with no _id. Elasticsearch then assigns
        // ids, and the index and type come from the URL.
        metadataMap.put(ElasticSearchConstants.INDEX, new HashMap<String, String>());
        String metadataJson = gson.toJson(metadataMap);
        StringBuilder bulkRequestBody = new StringBuilder();
        for(V v : documents) {
            bulkRequestBody.append(metadataJson);
            bulkRequestBody.append("\n");
            bulkRequestBody.append(gson.toJson(v));
            // The newline after every document also ends the body with a newline, which the bulk
            // format requires. An empty list sends an empty body.
            bulkRequestBody.append("\n");
        }
        
        HttpEntity entity = new NStringEntity(bulkRequestBody.toString(), ContentType.APPLICATION_JSON);
        Response response = connection.performRequest(ElasticSearchConstants.REQUEST_TYPE_POST, endPoint, params, entity);
        String jsonString = parseResponseJson(response);
        return gson.fromJson(jsonString, resultClass);
    }
    
    @Override
    public <T, V> T addDocument(String indexName, String documentType, V documentToadd, Class<T> resultClass)
            throws IOException, ProcessingException {
        Map<String, String> params = Collections.singletonMap(ElasticSearchConstants.PRETTY,
                Boolean.TRUE.toString().toLowerCase());
        RestClient connection = getConnection();
        HttpEntity entity = new NStringEntity(gson.toJson(documentToadd), ContentType.APPLICATION_JSON);
        // With no id in the path, the POST lets Elasticsearch generate the document id.
        String endPoint = ElasticSearchConstants.URL_SEPARATOR + indexName + ElasticSearchConstants.URL_SEPARATOR
                + documentType;
        Response response = connection.performRequest(ElasticSearchConstants.REQUEST_TYPE_POST, endPoint, params,
                entity);
        String jsonString = parseResponseJson(response);
        return gson.fromJson(jsonString, resultClass);
    }

    @Override
    public <T, V> T searchDocuments(String indexName, V queryObject, Class<T> resultClass)
            throws IOException, ProcessingException {
        Map<String, String> params = Collections.singletonMap(ElasticSearchConstants.PRETTY,
                Boolean.TRUE.toString().toLowerCase());
        RestClient connection = getConnection();
        HttpEntity entity = new NStringEntity(gson.toJson(queryObject), ContentType.APPLICATION_JSON);
        // For example, index "orders" gives "/orders/_search", and the serialized queryObject is
        // sent as the search body.
        String endPoint = ElasticSearchConstants.URL_SEPARATOR + indexName + ElasticSearchConstants.URL_SEPARATOR +
                ElasticSearchConstants.SEARCH_REQUEST_ENDPOINT;
        Response response = connection.performRequest(ElasticSearchConstants.REQUEST_TYPE_POST, endPoint, params,
                entity);
        String jsonString = parseResponseJson(response);
        return gson.fromJson(jsonString, resultClass);
    }

    @Override
    public void refreshIndex(String indexName) throws IOException, ProcessingException {
        RestClient connection = getConnection();
        Map<String, String> params = Collections.singletonMap(ElasticSearchConstants.PRETTY,
                Boolean.TRUE.toString().toLowerCase());
        String endPoint = ElasticSearchConstants.URL_SEPARATOR + indexName + ElasticSearchConstants.URL_SEPARATOR +
                ElasticSearchConstants.REFRESH_REQUEST_ENDPOINT;
        // A refresh makes recent writes visible to search. The response is parsed only to check
        // its status, and its body is discarded.
        Response response = connection.performRequest(ElasticSearchConstants.REQUEST_TYPE_POST, endPoint, params);
        parseResponseJson(response);
    }
}
