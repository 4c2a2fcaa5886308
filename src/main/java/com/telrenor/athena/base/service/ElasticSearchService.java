/*
 * Declares document operations on a search index: single and bulk add, with or without
 * caller-supplied keys, get, full and partial update, delete, search, delete by query and index
 * refresh. Documents and queries are generic values V, and results are decoded into the caller's
 * Class<T>. Every method except registerWebServiceUrl declares IOException and
 * ProcessingException.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.exception.ProcessingException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.data.util.Pair;

public interface  ElasticSearchService {
	
      public void registerWebServiceUrl(String url);

      public <T,V> T bulkAddDocuments(String index,String type, List<V> documents, Class<T> responseType) throws IOException, ProcessingException;

      public <T,V> T updateDocument(String index,String type,String id, V document, Class<T> responseType) throws IOException, ProcessingException;

      public <T> T getDocument(String index, String type, String id, Class<T> responseType) throws IOException, ProcessingException;

      public <T,V> T addDocument(String index, String type, V document, Class<T> responseType) throws IOException, ProcessingException;

      /**
       * Unlike get and update, search takes no type argument, only the index;
       * deleteDocumentsByQuery and refreshIndex follow the same index-only form.
       */
      public <T,V> T searchDocuments(String index,V query, Class<T> responseType) throws IOException, ProcessingException;

      public void refreshIndex(String index) throws IOException, ProcessingException;

      public <T,V> T bulkAddDocumentsWithId(String index,String type, Map<String, V> documents, Class<T> responseType) throws IOException, ProcessingException;



      public <T,V> T addDocumentWithId(String index, String type, Pair<String, V> pair, Class<T> responseType)
                  throws IOException, ProcessingException;

      public <T,V> T partialUpdateDocument(String index, String type, String id, V document, Class<T> responseType, boolean upsert) throws IOException, ProcessingException;

      /**
       * Adds a waitForRefresh flag to the six-argument overload above; both take the upsert flag.
       */
      public <T,V> T partialUpdateDocument(String index, String type, String id, V document, Class<T> responseType, boolean upsert, boolean waitForRefresh) throws IOException, ProcessingException;

      public <T> T deleteDocument(String index, String type, String id, Class<T> responseType) throws IOException, ProcessingException;
      
      public <T,V> T deleteDocumentsByQuery(String index, V query, Class<T> responseType) throws IOException, ProcessingException;

}
