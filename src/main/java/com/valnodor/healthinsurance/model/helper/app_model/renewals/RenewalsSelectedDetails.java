/*
 * Collects the choices made during a renewal: sum insured as amount, code and detail object,
 * premium, tenure, total premium, members added and removed, add-ons, two yes/no flags and the
 * health questionnaire answers. It has no behaviour beyond getters and setters, so each value is
 * whatever the last setter call stored. Getters return the stored list objects themselves, so
 * changes made to a returned list show up here. Java serialization of an instance also needs
 * MemberDetail, NextSumInsuredDetail and AnsweredQuestions to be Serializable.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals;

import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.questionnaire_inputrequest.AnsweredQuestions;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.NextSumInsuredDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class RenewalsSelectedDetails implements Serializable {
    private String panCardNumber;
    /**
     * Primitive ints default to 0, so an amount, premium, tenure or total that was never set reads
     * as 0 and cannot be told apart from a real zero.
     */
    private int sumInsuredAmount;
    private String sumInsuredCode;
    private int premium;
    private int tenure;
    private int totalPremium;
    private NextSumInsuredDetail sumInsuredDetail;
    /**
     * Removed members are held only as Strings, while added members carry full MemberDetail
     * objects; both lists stay null until their setters run.
     */
    private ArrayList<String> deletedMemberDetails;
    private ArrayList<MemberDetail> newMemberDetails;
    private String addOns;
    /**
     * Both flags start false, so a renewal that never sets them reads as false for each.
     */
    private boolean isGoodHealthDeclarationYes = false;
    private boolean isPersonalAccident = false;

    /**
     * Null until setQuestionsArrayList is called; each entry holds one question's answers across
     * members.
     */
    private ArrayList<AnsweredQuestions> questionsArrayList;

    public String getAddOns() {
        return addOns;
    }

    public ArrayList<String> getDeletedMemberDetails() {
        return deletedMemberDetails;
    }

    public ArrayList<MemberDetail> getNewMemberDetails() {
        return newMemberDetails;
    }

    public String getPanCardNumber() {
        return panCardNumber;
    }

    public int getPremium() {
        return premium;
    }

    public ArrayList<AnsweredQuestions> getQuestionsArrayList() {
        return questionsArrayList;
    }

    public int getSumInsuredAmount() {
        return sumInsuredAmount;
    }

    public String getSumInsuredCode() {
        return sumInsuredCode;
    }

    public NextSumInsuredDetail getSumInsuredDetail() {
        return sumInsuredDetail;
    }

    public int getTenure() {
        return tenure;
    }

    public int getTotalPremium() {
        return totalPremium;
    }

    public boolean isGoodHealthDeclarationYes() {
        return isGoodHealthDeclarationYes;
    }

    public boolean isPersonalAccident() {
        return isPersonalAccident;
    }

    public void setAddOns(String addOns) {
        this.addOns = addOns;
    }

    public void setDeletedMemberDetails(ArrayList<String> deletedMemberDetails) {
        this.deletedMemberDetails = deletedMemberDetails;
    }

    public void setGoodHealthDeclarationYes(boolean goodHealthDeclarationYes) {
        isGoodHealthDeclarationYes = goodHealthDeclarationYes;
    }

    public void setNewMemberDetails(ArrayList<MemberDetail> newMemberDetails) {
        this.newMemberDetails = newMemberDetails;
    }

    public void setPanCardNumber(String panCardNumber) {
        this.panCardNumber = panCardNumber;
    }

    public void setPersonalAccident(boolean personalAccident) {
        isPersonalAccident = personalAccident;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setQuestionsArrayList(ArrayList<AnsweredQuestions> questionsArrayList) {
        this.questionsArrayList = questionsArrayList;
    }

    public void setSumInsuredAmount(int sumInsuredAmount) {
        this.sumInsuredAmount = sumInsuredAmount;
    }

    public void setSumInsuredCode(String sumInsuredCode) {
        this.sumInsuredCode = sumInsuredCode;
    }

    public void setSumInsuredDetail(NextSumInsuredDetail sumInsuredDetail) {
        this.sumInsuredDetail = sumInsuredDetail;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setTotalPremium(int totalPremium) {
        this.totalPremium = totalPremium;
    }
}
