/*
 * Declares Elasticsearch operations over indices and document types: add, bulk add, update, get,
 * search and refresh. Each call takes caller-chosen document or query objects of type V and
 * returns the parsed response as type T.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.exception.ProcessingException;

import java.io.IOException;
import java.util.List;

public interface ElasticSearchService {


    /**
     * The implementation creates its JSON mapper and records the host here, so this call must come
     * before any other method.
     */
    void registerWebServiceUrl(String url);

    public  <T,V> T bulkAddDocuments(String indexName, String documentType, List<V> documents, Class<T> resultClass) throws IOException, ProcessingException;

    public  <T,V> T updateDocument(String indexName, String documentType, String documentId, V documentToadd, Class<T> resultClass)
            throws IOException, ProcessingException;

    public  <T> T getDocument(String indexName, String documentType, String documentId, Class<T> resultClass)
            throws IOException, ProcessingException;

    public  <T,V> T addDocument(String indexName,String docType, V document, Class<T> resultClass) throws IOException, ProcessingException;

    public  <T,V> T searchDocuments(String indexName, V queryObject, Class<T> resultClass) throws IOException, ProcessingException;
    
    public  void refreshIndex(String indexName) throws IOException, ProcessingException;
}
