/*
 * Holds an alert's three string fields, which Jackson maps to and from the JSON keys alid, altype
 * and appdescuri. Each field can be set by a plain setter or by a chaining method that returns the
 * same object. The getters carry Swagger and bean-validation annotations that mark all three as
 * required, while the fields start as null until set. Equality, hashing and the multi-line
 * toString all use the same three fields.
 */
package eu.briveza.adapt.monitoring.server.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.constraints.NotNull;

public class Alert   {
  
  @JsonProperty("alid")
  private String alid = null;

  @JsonProperty("altype")
  private String altype = null;

  @JsonProperty("appdescuri")
  private String appdescuri = null;

  /**
   * Returns this so that calls can chain, as in new Alert().alid(a).altype(b).appdescuri(c).
   */
  public Alert alid(String alid) {
    this.alid = alid;
    return this;
  }

   /**
   * Get alid
   * @return alid
  **/
  @JsonProperty("alid")
  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getAlid() {
    return alid;
  }

  public void setAlid(String alid) {
    this.alid = alid;
  }

  public Alert altype(String altype) {
    this.altype = altype;
    return this;
  }

   /**
   * Get altype
   * @return altype
  **/
  @JsonProperty("altype")
  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getAltype() {
    return altype;
  }

  public void setAltype(String altype) {
    this.altype = altype;
  }

  public Alert appdescuri(String appdescuri) {
    this.appdescuri = appdescuri;
    return this;
  }

   /**
   * Get appdescuri
   * @return appdescuri
  **/
  @JsonProperty("appdescuri")
  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getAppdescuri() {
    return appdescuri;
  }

  public void setAppdescuri(String appdescuri) {
    this.appdescuri = appdescuri;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means an instance of a subclass is never equal to a plain Alert,
    // even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Alert alert = (Alert) o;
    return Objects.equals(this.alid, alert.alid) &&
        Objects.equals(this.altype, alert.altype) &&
        Objects.equals(this.appdescuri, alert.appdescuri);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal alerts get equal hashes, and
    // null fields are accepted.
    return Objects.hash(alid, altype, appdescuri);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Alert {\n");
    sb.append("    alid: ").append(toIndentedString(alid)).append("\n");
    sb.append("    altype: ").append(toIndentedString(altype)).append("\n");
    sb.append("    appdescuri: ").append(toIndentedString(appdescuri)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // A value "a\nb" becomes "a\n    b", so its later lines line up under the field's four-space
    // indent.
    return o.toString().replace("\n", "\n    ");
  }
}
