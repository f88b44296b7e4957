package com.example.gtl.resources;

public final class R {
  private R(){}

  public static final class xml {
    private xml(){}

    public final static int filepaths = 0x7f050000;

  }

}
