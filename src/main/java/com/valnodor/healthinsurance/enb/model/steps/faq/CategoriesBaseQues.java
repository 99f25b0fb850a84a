/*
 * Holds one FAQ question: its answer, question text, category name and id, its own id and a
 * helpful flag, all as strings. It has no SerializedName annotations, so a Gson mapping relies on
 * the snake_case field names matching the JSON keys exactly.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

public class CategoriesBaseQues {

   private String answer;

    private String category;

    /**
     * Renaming this field would break a name-based JSON mapping.
     */
    private String category_id;

    private String id;

    /**
     * Kept as text, not a boolean, so any test of it must compare strings.
     */
    private String is_helpful;

    private String question;

    public String getAnswer ()
    {
        return answer;
    }

    public void setAnswer (String answer)
    {
        this.answer = answer;
    }

    public String getCategory ()
    {
        return category;
    }

    public void setCategory (String category)
    {
        this.category = category;
    }

    public String getCategory_id ()
    {
        return category_id;
    }

    public void setCategory_id (String category_id)
    {
        this.category_id = category_id;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getIs_helpful ()
    {
        return is_helpful;
    }

    public void setIs_helpful (String is_helpful)
    {
        this.is_helpful = is_helpful;
    }

    public String getQuestion ()
    {
        return question;
    }

    public void setQuestion (String question)
    {
        this.question = question;
    }

  }
