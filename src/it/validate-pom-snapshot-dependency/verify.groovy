assert new File(basedir, 'build.log').text.contains('Only work with released artifacts')
