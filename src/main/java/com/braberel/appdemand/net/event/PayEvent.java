/*
 * Holds a payment outcome as a success flag, a message and an order number. Each setter returns
 * the same object, so an event can be built in one chained expression.
 */
package com.braberel.appdemand.net.event;

public class PayEvent  {
   private boolean succeed;
   private String msg;
   private String orderNo;



   public String getMsg() {
      return msg;
   }

   public String getOrderNo() {
      return orderNo;
   }

   public boolean isSucceed() {
      return succeed;
   }

   public PayEvent setMsg(String msg) {
      this.msg = msg;
      return this;
   }

   public PayEvent setOrderNo(String orderNo) {
      this.orderNo = orderNo;
      return this;
   }

   public PayEvent setSucceed(boolean succeed) {
      this.succeed = succeed;
      return this;
   }
}
