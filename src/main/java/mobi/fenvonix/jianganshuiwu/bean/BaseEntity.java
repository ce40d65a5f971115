/*
 * Generic response envelope: three strings hold an action name, return code and return message,
 * and ACTION_INFO carries a payload whose type is set by T, so one class can wrap any payload
 * type, such as RainInfoEntity or WaterNumberEntity.
 */
package mobi.fenvonix.jianganshuiwu.bean;

public class BaseEntity<T> {
    private String ACTION_NAME;
    private String ACTION_RETURN_CODE;
    private String ACTION_RETURN_MESSAGE;
    /**
     * Stays null until setACTION_INFO is called; T is erased at runtime, so only the declared type
     * parameter fixes what it holds.
     */
    private T ACTION_INFO;

    public String getACTION_NAME() {
        return ACTION_NAME;
    }

    public void setACTION_NAME(String ACTION_NAME) {
        this.ACTION_NAME = ACTION_NAME;
    }

    public String getACTION_RETURN_CODE() {
        return ACTION_RETURN_CODE;
    }

    public void setACTION_RETURN_CODE(String ACTION_RETURN_CODE) {
        this.ACTION_RETURN_CODE = ACTION_RETURN_CODE;
    }

    public String getACTION_RETURN_MESSAGE() {
        return ACTION_RETURN_MESSAGE;
    }

    public void setACTION_RETURN_MESSAGE(String ACTION_RETURN_MESSAGE) {
        this.ACTION_RETURN_MESSAGE = ACTION_RETURN_MESSAGE;
    }

    public T getACTION_INFO() {
        return ACTION_INFO;
    }

    public void setACTION_INFO(T ACTION_INFO) {
        this.ACTION_INFO = ACTION_INFO;
    }
}
