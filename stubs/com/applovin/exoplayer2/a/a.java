// Stand-in for the AppLovin SDK (not served): only what com/applovin/exoplayer2/a/ALambda*.java call.
// The bridges the ALambda*.java files call: in the SDK they forward one event to the listener;
// the listener here declares no callbacks, so they have nothing to do.
package com.applovin.exoplayer2.a;

public final class a {
    static void $r8$lambda$SPo_O6vBe9HHIM3b2K8KCiXIXzo(b.a eventTime, Exception value, b listener) { }
    static void $r8$lambda$eb25rHEyhz5HJDbsKHwTn2n__0c(b.a eventTime, Exception value, b listener) { }
    static void $r8$lambda$Mee6eQPMz8m7Qtt0gw_OFPY2Zjo(b.a eventTime, long value1, int value2, b listener) { }
    static void $r8$lambda$V1GiThYU2k4uXqPeF0QTedSEkeE(b.a eventTime, com.applovin.exoplayer2.h.ad value1, com.applovin.exoplayer2.j.h value2, b listener) { }
    static void $r8$lambda$9ZSKcQM2qDU2uOr3tT2H9vUBOow(b.a eventTime, int value, b listener) { }
    static void $r8$lambda$fIYk8JMpgT0l6KIRw4qzjd7C9wU(b.a eventTime, com.applovin.exoplayer2.ac value, b listener) { }
    static void $r8$lambda$Kl941Vm5iqOVj49GsWBfNQbwEVI(b.a eventTime, Object value1, long value2, b listener) { }
    static void $r8$lambda$vJjhqyO_hN38NiR81pAVXoKy_J4(b.a eventTime, com.applovin.exoplayer2.g.a value, b listener) { }
    static void $r8$lambda$Q_u5EmMPG0eygi6YcmReqIxKFNI(b.a eventTime, String value1, long value2, long value3, b listener) { }
    static void $r8$lambda$XbABpBJvc4sThuNlMo7Y_WI2BGM(b.a eventTime, float value, b listener) { }
    static void $r8$lambda$KpE4HX7dzMBs_IoPQH_jCWa_vuQ(b.a eventTime, boolean value, b listener) { }
    static void $r8$lambda$wlcoD2bCu5hgIu6Syl2tBseAOrw(b.a eventTime, com.applovin.exoplayer2.ak value, b listener) { }
    static void $r8$lambda$MqWWtAqG_IDnxFIsrdrK8CUkMpU(b.a eventTime, int value1, long value2, long value3, b listener) { }
    static void $r8$lambda$WezGu5tx16FZR9fJWOT48hP8bWc(b.a eventTime, boolean value, b listener) { }
    static void $r8$lambda$_4uD87X_lFu9xw88ihjxvVuaWdQ(b.a eventTime, com.applovin.exoplayer2.c.e value, b listener) { }
    static void $r8$lambda$kW3ozrhpfzq3ypTqyaF6VZjpgK4(b.a eventTime, boolean value, b listener) { }
    static void $r8$lambda$Q9DgFUWwhqQhkKdvhOcZantVUBI(b.a eventTime, b listener) { }
    static void $r8$lambda$zJwy5r2WcGQiItEUfwbbg2AfX7I(b listener, com.applovin.exoplayer2.l.m flags) { }
    static void $r8$lambda$CMkCoX0PrLGjgHk2g7ipR7pU988(b.a eventTime, com.applovin.exoplayer2.h.j value1, com.applovin.exoplayer2.h.m value2, b listener) { }
    static void $r8$lambda$Mym0CS6VD_q_ajb3ycQ2dXKkPEg(b.a eventTime, String value, b listener) { }
    static void $r8$lambda$8xu0Pb7d2mKJSrVV_jonJU2tLTU(b.a eventTime, com.applovin.exoplayer2.am value, b listener) { }
    static void $r8$lambda$HuiGXFX69bRfJui_dODzUtREIeY(b.a eventTime, Exception value, b listener) { }
    static void $r8$lambda$UmdMPF35Bh9G4lVRmjZ_d_S3SNk(a collector, com.applovin.exoplayer2.an value, b listener, com.applovin.exoplayer2.l.m flags) { }
    static void $r8$lambda$96nbvf9anVf5FcJB1QketdsTQqg(b.a eventTime, com.applovin.exoplayer2.v value1, com.applovin.exoplayer2.c.h value2, b listener) { }
    static void $r8$lambda$wfEBJyhtDaSSrdak3fwHyyM6VXY(b.a eventTime, int value1, com.applovin.exoplayer2.an.e value2, com.applovin.exoplayer2.an.e value3, b listener) { }
    static void $r8$lambda$6lPc_uxMF9qMSokzlfA1slajb8E(b.a eventTime, long value, b listener) { }
    static void $r8$lambda$emtjcy5IYqzRGd_MIUFFMpm_vuo(b.a eventTime, int value1, long value2, b listener) { }
    static void $r8$lambda$vxRRUuhCrh6lqIgxJrsKoyrF_XI(b.a eventTime, com.applovin.exoplayer2.ab value1, int value2, b listener) { }
    static void $r8$lambda$G_tqYUDjat_UmVQ6cxMRi68_8_A(b.a eventTime, com.applovin.exoplayer2.m.o value, b listener) { }
    static void $r8$lambda$PU0Y9EEgS_m1iTADSC6LtJ1gkto(b.a eventTime, com.applovin.exoplayer2.v value1, com.applovin.exoplayer2.c.h value2, b listener) { }
    static void $r8$lambda$gxCC0Gd8HP52PXwFp_xkfwJWO64(b.a eventTime, boolean value1, int value2, b listener) { }
    static void $r8$lambda$IHmpP30l0YmPK3gAyA5nVycpikA(b.a eventTime, int value1, int value2, b listener) { }
    static void $r8$lambda$usqfZ_H0cB9mDleoop75CH_aY1w(b.a eventTime, b listener) { }
    static void $r8$lambda$Q_57kPLjZOdwZs_fMr6yLESb_5o(b.a eventTime, com.applovin.exoplayer2.c.e value, b listener) { }
    static void $r8$lambda$EzR9MphbG4vDK9iKthfIggkgZcg(b.a eventTime, com.applovin.exoplayer2.an.a value, b listener) { }
    static void $r8$lambda$0kapzDD6HdDJSDW_CxobtvSlNGc(b.a eventTime, boolean value1, int value2, b listener) { }
    static void $r8$lambda$eG5YRK9xDxgl6JelFrBePCczIqI(b.a eventTime, int value, b listener) { }
    static void $r8$lambda$L15cx62wWbQHuYc7bB6p3SnrPDE(b.a eventTime, com.applovin.exoplayer2.h.j value1, com.applovin.exoplayer2.h.m value2, java.io.IOException value3, boolean value4, b listener) { }
    static void $r8$lambda$yXqaFSZOjHO_RCWtry_EwdwjLBk(b.a eventTime, com.applovin.exoplayer2.h.m value, b listener) { }
    static void $r8$lambda$0P2oxnUav07O62vDi5yW7I4911I(b.a eventTime, String value, b listener) { }
    static void $r8$lambda$CBJMvl1uaywRm0ckoCt6HfvNZCM(b.a eventTime, b listener) { }
    static void $r8$lambda$Qos4Zqh5hVx7aWBrnUtevjMjPEA(b.a eventTime, com.applovin.exoplayer2.h.j value1, com.applovin.exoplayer2.h.m value2, b listener) { }
    static void $r8$lambda$XV5kcqZ8tU4GDZrtPzi6GN2lVEs(b.a eventTime, b listener) { }
    static void $r8$lambda$9G3LHq0uif9mXM1I8O1P8uj8dkw(b.a eventTime, b listener) { }
    static void $r8$lambda$kDRFPIX_FDEIPmsIHfcFk2xqXik(b.a eventTime, int value, b listener) { }
    static void $r8$lambda$qyrOo0A51crlEOC8rw0DdNGC4Mc(b.a eventTime, int value1, long value2, long value3, b listener) { }
    static void $r8$lambda$E3odAXTXsFPvYAM2g9dgLo4Wr0E(b.a eventTime, com.applovin.exoplayer2.c.e value, b listener) { }
    static void $r8$lambda$EV16J3T_thJQd_E_yFydZrenRzU(b.a eventTime, String value1, long value2, long value3, b listener) { }
    static void $r8$lambda$2cbv3XWCiPRLAvwzwClzu7HaNzE(b.a eventTime, boolean value, b listener) { }
    static void $r8$lambda$mWRxNpFFYCUOfpTI0c8RYpgHF1U(b.a eventTime, int value, b listener) { }
    static void $r8$lambda$zeNs1pa9CCAFp2pgbDaQgsPwNsM(b.a eventTime, com.applovin.exoplayer2.c.e value, b listener) { }
    static void $r8$lambda$T8ufz3drfaxP_w9EtmST47phyv4(b.a eventTime, com.applovin.exoplayer2.h.j value1, com.applovin.exoplayer2.h.m value2, b listener) { }
    static void $r8$lambda$1EfLurJkMAsI33y3CxpRiN0DenE(b.a eventTime, b listener) { }
    static void $r8$lambda$BnicUlr9Yi7qfE2SaCVH9oMi5kc(b.a eventTime, Exception value, b listener) { }
    static void $r8$lambda$HDOLEPJb9j3um5Z3oN7mgKE5EJI(b.a eventTime, int value, b listener) { }
    static void $r8$lambda$CHoHODo7b_22ronuvuJRPz6HmmM(b.a eventTime, b listener) { }
    static void $r8$lambda$rQYOHVMLab4BcLxJEPQbgUs3jM0(a collector) { }
}
