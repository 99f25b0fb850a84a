/*
 * Pairs a document upload id and name with its uploaded files and a numeric doc id. Equality and
 * hashing rest only on the id and the name, so instances match in collections whatever files or
 * doc id they carry.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.uimodel;

import java.util.List;
import java.util.Objects;

public class ListData {

    private String documentUploadId;

    private String docName;

    private List<FileInfoModel> listOfUploadedFiles;

    private int docId;


    /**
     * Leaves listOfUploadedFiles null and docId at 0. Such an instance still equals a fully
     * populated one with the same id and name.
     */
    public static ListData getListData(String documentUploadId, String docName) {
        ListData listData = new ListData();
        listData.setDocumentUploadId(documentUploadId);
        listData.setDocName(docName);
        return listData;
    }

    public ListData() {
    }

    public ListData(String documentUploadId, String docName, List<FileInfoModel> listOfUploadedFiles, int docId) {
        this.documentUploadId = documentUploadId;
        this.docName = docName;
        this.listOfUploadedFiles = listOfUploadedFiles;
        this.docId = docId;
    }

    public String getDocumentUploadId() {
        return documentUploadId;
    }

    public void setDocumentUploadId(String documentUploadId) {
        this.documentUploadId = documentUploadId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public List<FileInfoModel> getListOfUploadedFiles() {
        return listOfUploadedFiles;
    }

    public void setListOfUploadedFiles(List<FileInfoModel> listOfUploadedFiles) {
        this.listOfUploadedFiles = listOfUploadedFiles;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a ListData.
        if (o == null || ListData.class != o.getClass()) return false;
        ListData listData = (ListData) o;
        // Example: ("12","Bill") with docId 3 equals ("12","Bill") with docId 7, and
        // Objects.equals treats two null ids as equal. Changing either field while the object sits
        // in a HashSet hides the entry from lookups.
        return  Objects.equals(documentUploadId, listData.documentUploadId) &&
                Objects.equals(docName, listData.docName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(documentUploadId, docName);
    }
}
