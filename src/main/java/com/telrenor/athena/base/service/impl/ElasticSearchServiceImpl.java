/*
 * Wraps the Elasticsearch low-level RestClient to index, fetch, update, delete and search
 * documents, sending and receiving Gson-serialized JSON. registerWebServiceUrl must be called
 * first: it stores the host and creates the Gson instance, and the client is built lazily from
 * that host on the first request and then reused. Every public method follows the same path: build
 * an endpoint from the index plus, where used, the type, id or an action suffix, add the pretty
 * parameter, send the request, and check status and content type in parseResponseJson. All of them
 * except refreshIndex then deserialize the body into the caller's response class.
 */
package com.telrenor.athena.base.service.impl;

import static com.telrenor.athena.base.constants.ElasticSearchConstants.*;

import com.google.gson.Gson;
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
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Service;

/**
 * The class implements generic elastic search APIs.
 */
@Service
public class ElasticSearchServiceImpl implements ElasticSearchService {

  /**
   * Used as the host name of HttpHost; the port and scheme come from PORT and PROTOCOL.
   */
  private String url;

  /**
   * Null until registerWebServiceUrl runs; every request body and response goes through it.
   */
  private Gson gson;

  /**
   * Built once by getConnection and shared by all calls; registering a new url later does not
   * rebuild it.
   */
  private RestClient client;

  @Override
  public void registerWebServiceUrl(String url) {
    this.url = url;
    this.gson = new Gson();
  }

  /**
   * Synchronized so concurrent first requests build only one RestClient; later calls just return
   * the cached instance.
   */
  private synchronized RestClient getConnection() {
    if (client == null) {
      client = RestClient.builder(
          new HttpHost(url, PORT, PROTOCOL))
          .build();
    }
    return client;
  }

  @Override
  public <T, V> T updateDocument(String index, String documentType, String id, V document,
                                 Class<T> responseType)
      throws IOException, ProcessingException {
    // Every request carries pretty=true; Boolean.TRUE.toString() already yields "true", so
    // toLowerCase leaves it unchanged.
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final RestClient connection = getConnection();
    HttpEntity entity = new NStringEntity(gson.toJson(document),
        ContentType.APPLICATION_JSON);
    // The id is part of the path, so this request addresses one existing or new document directly.
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType + URL_SEPARATOR + id;
    final Response response = connection.performRequest(REQUEST_TYPE_PUT, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  private String parseResponseJson(Response response)
      throws ProcessingException, IOException {
    // Only 2xx statuses pass: integer division by 100 maps 201 to 2 and 404 to 4, and a null
    // response or status line also fails.
    if (response == null || response.getStatusLine() == null
        || response.getStatusLine().getStatusCode() / 100 != 2) {
      String message = REQUEST_FAILED_MESSAGE;
      if (response != null && response.getStatusLine() != null) {
        message += response.getStatusLine().getStatusCode();
      } else {
        // With no status line there is no code to report, so UNKNOWN is appended instead.
        message += UNKNOWN;
      }
      throw new ProcessingException(message);
    }
    String jsonString;
    // The body is read only when the entity's content type contains JSON; anything else raises
    // ProcessingException with PARSE_ERROR_MESSAGE.
    if (response.getEntity().getContentType().getValue().contains(JSON)) {
        jsonString = EntityUtils.toString(response.getEntity());
    } else {
      throw new ProcessingException(PARSE_ERROR_MESSAGE);
    }
    return jsonString;
  }

  @Override
  public <T> T getDocument(String index, String documentType, String id, Class<T> responseType)
      throws IOException, ProcessingException {
    final RestClient connection = getConnection();
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType + URL_SEPARATOR + id;
    // A GET carries no body, so the overload without an entity is used.
    final Response response = connection.performRequest(REQUEST_TYPE_GET, endPoint, params);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  @Override
  public <T, V> T bulkAddDocuments(String index, String documentType, List<V> documents,
                                   Class<T> responseType)
      throws IOException, ProcessingException {
    final RestClient connection = getConnection();
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    // The bulk call goes to the type-level bulk endpoint, so the action lines carry no index or
    // type.
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType + URL_SEPARATOR + BULK_REQUEST_ENDPOINT;
    Map<String, Object> metadataMap = new HashMap<>();
    // The action object under INDEX is empty and holds no id, unlike bulkAddDocumentsWithId.
    metadataMap.put(INDEX, new HashMap<>());
    // The action line is the same for every document, so it is serialized once outside the loop.
    final String metadataJson = gson.toJson(metadataMap);
    StringBuilder bulkRequestBody = new StringBuilder();
    // The body is newline-delimited: two documents give four lines, action, doc, action, doc, each
    // ending in a newline, including the last, as the bulk API requires. An empty list sends an
    // empty body.
    for (V v : documents) {
      bulkRequestBody.append(metadataJson);
      bulkRequestBody.append("\n");
      bulkRequestBody.append(gson.toJson(v));
      bulkRequestBody.append("\n");
    }
    final HttpEntity entity = new NStringEntity(bulkRequestBody.toString(),
        ContentType.APPLICATION_JSON);
    final Response response = connection
        .performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  @Override
  public <T, V> T addDocument(String index, String documentType, V document, Class<T> responseType)
      throws IOException, ProcessingException {
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final RestClient connection = getConnection();
    HttpEntity entity = new NStringEntity(gson.toJson(document),
        ContentType.APPLICATION_JSON);
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType;
    final Response response = connection.performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  @Override
  public <T, V> T searchDocuments(String index, V query, Class<T> responseType)
      throws IOException, ProcessingException {
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final RestClient connection = getConnection();
    HttpEntity entity = new NStringEntity(gson.toJson(query),
        ContentType.APPLICATION_JSON);
    // Search runs across the whole index, with no type in the path; the query object is the
    // request body.
    final String endPoint = URL_SEPARATOR + index + URL_SEPARATOR + SEARCH_REQUEST_ENDPOINT;
    final Response response = connection.performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  @Override
  public void refreshIndex(String index) throws IOException, ProcessingException {
    final RestClient connection = getConnection();
    Map<String, String> params =
        Collections.singletonMap(PRETTY, Boolean.TRUE.toString().toLowerCase());
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + REFRESH_REQUEST_ENDPOINT;
    // Refresh sends no body.
    final Response response = connection.performRequest(REQUEST_TYPE_POST, endPoint, params);
    // The response is parsed only to enforce the status and content-type checks; its body is
    // discarded.
    parseResponseJson(response);
  }

  @Override
  public <T, V> T bulkAddDocumentsWithId(String index, String documentType,
                                         Map<String, V> documentsWithIdMap, Class<T> responseType)
      throws IOException, ProcessingException {
    final RestClient connection = getConnection();
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType + URL_SEPARATOR + BULK_REQUEST_ENDPOINT;
    StringBuilder bulkRequestBody = new StringBuilder();
    // Lines follow the map's iteration order; map {a to x, b to y} gives an action with id a, then
    // x, then an action with id b, then y.
    for (Map.Entry<String, V> entry : documentsWithIdMap.entrySet()) {
      // New maps are built per entry because each action line carries a different DOCUMENT_ID.
      Map<String, Object> metadataMap = new HashMap<>();
      Map<String, String> documentIdMap = new HashMap<>();
      documentIdMap.put(DOCUMENT_ID, entry.getKey());
      metadataMap.put(INDEX, documentIdMap);
      final String metadataJson = gson.toJson(metadataMap);
      bulkRequestBody.append(metadataJson);
      bulkRequestBody.append("\n");
      bulkRequestBody.append(gson.toJson(entry.getValue()));
      bulkRequestBody.append("\n");
    }
    final HttpEntity entity = new NStringEntity(bulkRequestBody.toString(),
        ContentType.APPLICATION_JSON);
    final Response response = connection
        .performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  @Override
  public <T, V> T addDocumentWithId(String index, String documentType, Pair<String, V> idDocumentMap,
                         Class<T> responseType) throws IOException, ProcessingException {
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final RestClient connection = getConnection();
    // The pair's second element is the body and its first element becomes the id segment of the
    // path.
    HttpEntity entity = new NStringEntity(gson.toJson(idDocumentMap.getSecond()),
        ContentType.APPLICATION_JSON);
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType + URL_SEPARATOR + idDocumentMap.getFirst();
    final Response response = connection.performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  @Override
  public <T, V> T partialUpdateDocument(String index, String documentType, String id, V document,
                         Class<T> responseType, boolean upsert) throws IOException, ProcessingException {
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final RestClient connection = getConnection();
    Map<String, Object> docMap = new HashMap<>();
    // The caller's document is wrapped under PARTIAL_UPDATE_DOCUMENT_KEY, so only the fields it
    // holds are sent as the change.
    docMap.put(PARTIAL_UPDATE_DOCUMENT_KEY, document);
    if (upsert) {
      // When upsert is false the key is left out entirely rather than sent as false.
      docMap.put(PARTIAL_UPDATE_INSERT_IF_NOT_EXIST_KEY, Boolean.TRUE);
    }
    HttpEntity entity = new NStringEntity(gson.toJson(docMap),
        ContentType.APPLICATION_JSON);
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType + URL_SEPARATOR + id + URL_SEPARATOR + PARTIAL_UPDATE_REQUEST_ENDPOINT;
    final Response response = connection.performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  @Override
  public <T> T deleteDocument(String index, String documentType, String id, Class<T> responseType)
      throws IOException, ProcessingException {
    final RestClient connection = getConnection();
    final Map<String, String> params = Collections.singletonMap(PRETTY, Boolean.TRUE.toString().toLowerCase());
    final String endPoint = URL_SEPARATOR + index + URL_SEPARATOR + documentType +
        URL_SEPARATOR + id;
    // Delete, like get, sends no body and addresses the document by its id path.
    final Response response = connection.performRequest(REQUEST_TYPE_DELETE, endPoint, params);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }

  /**
   * Same request as the six-argument overload, with extra query parameters when waitForRefresh is
   * set.
   */
  @Override
  public <T, V> T partialUpdateDocument(String index, String documentType, String id, V document,
                                        Class<T> responseType, boolean upsert, boolean waitForRefresh)
      throws IOException, ProcessingException {
    // Copied into a HashMap because Collections.singletonMap is immutable and the puts below would
    // throw UnsupportedOperationException.
    final Map<String, String> params = new HashMap<>(
        Collections.singletonMap(PRETTY, Boolean.TRUE.toString().toLowerCase()));
    if (waitForRefresh) {
      // Both parameters are added together and only when waitForRefresh is true: REFRESH set to
      // WAIT_FOR, and CONFLICTS set to PROCEED.
      params.put(REFRESH, WAIT_FOR);
      params.put(CONFLICTS, PROCEED);
    }
    final RestClient connection = getConnection();
    Map<String, Object> docMap = new HashMap<>();
    docMap.put(PARTIAL_UPDATE_DOCUMENT_KEY, document);
    if (upsert) {
      docMap.put(PARTIAL_UPDATE_INSERT_IF_NOT_EXIST_KEY, Boolean.TRUE);
    }
    HttpEntity entity = new NStringEntity(gson.toJson(docMap),
        ContentType.APPLICATION_JSON);
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + documentType + URL_SEPARATOR + id + URL_SEPARATOR + PARTIAL_UPDATE_REQUEST_ENDPOINT;
    final Response response = connection.performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);
  }


  @Override
  public <T, V> T deleteDocumentsByQuery(String index, V query, Class<T> responseType)
      throws IOException, ProcessingException {
    final Map<String, String> params = Collections.singletonMap(PRETTY,
        Boolean.TRUE.toString().toLowerCase());
    final RestClient connection = getConnection();
    // The query object is serialized as the body that selects which documents are deleted.
    HttpEntity entity = new NStringEntity(gson.toJson(query),
        ContentType.APPLICATION_JSON);
    final String endPoint =
        URL_SEPARATOR + index + URL_SEPARATOR + DELETE_BY_QUERY_REQUEST_ENDPOINT;
    final Response response =
        connection.performRequest(REQUEST_TYPE_POST, endPoint, params, entity);
    final String jsonString = parseResponseJson(response);
    return gson.fromJson(jsonString, responseType);

  }
}
