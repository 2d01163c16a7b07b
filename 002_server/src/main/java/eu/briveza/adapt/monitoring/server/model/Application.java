/*
 * JSON model of a monitored application: its descriptor URI, a status string and a monitoring id,
 * each serialized under the same lowercase name. The fluent setters return this, so a request body
 * can be built in one expression, as in new Application().appdescuri(uri) in the tests. All three
 * fields start null.
 */
package eu.briveza.adapt.monitoring.server.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class Application   {
  
  @JsonProperty("appdescuri")
  private String appdescuri = null;

  @JsonProperty("status")
  private String status = null;

  @JsonProperty("monid")
  private String monid = null;

  public Application appdescuri(String appdescuri) {
    this.appdescuri = appdescuri;
    return this;
  }

  @JsonProperty("appdescuri")
  @ApiModelProperty(value = "")
  public String getAppdescuri() {
    return appdescuri;
  }

  public void setAppdescuri(String appdescuri) {
    this.appdescuri = appdescuri;
  }

  public Application status(String status) {
    this.status = status;
    return this;
  }

  @JsonProperty("status")
  @ApiModelProperty(value = "")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Application monid(String monid) {
    this.monid = monid;
    return this;
  }

  @JsonProperty("monid")
  @ApiModelProperty(value = "")
  public String getMonid() {
    return monid;
  }

  public void setMonid(String monid) {
    this.monid = monid;
  }

}
